/*
 * Shows the answer options of one inbox message as radio rows. The count and labels come from the
 * message's option list; the option already stored on the message is drawn checked. While the
 * message is unanswered, rows are enabled and a click goes through OptionHolder.onOptionClick,
 * which stores the pick in the parent list.
 */
package app.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.InboxEntity;
import app.usher.JsonModel;
import app.resources.LayoutRes;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OptionListener listener;

    public interface OptionListener {
    }

    /**
     * Must be an InboxEntity, since both counting and binding cast it.
     */
    public JsonModel message;
    public int messageIndex;

    public OptionAdapter(OptionListener listener, JsonModel message, int messageIndex) {
        this.listener = listener;
        this.message = message;
        this.messageIndex = messageIndex;
    }

    @Override
    public int getItemCount() {
        // A message with no option list shows no rows.
        List<String> optionList = ((InboxEntity) message).optionList;
        return (optionList != null) ? optionList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_inbox_option, parent, false);
        return new OptionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionHolder optionHolder = (OptionHolder) holder;

        // Copied to locals so the click lambda captures the values of this bind.
        JsonModel message = this.message;
        int messageIndex = this.messageIndex;
        OptionListener listener = this.listener;

        InboxEntity item = (InboxEntity) message;
        List<String> optionList = item.optionList;

        // Checked when the stored option is at this position, e.g. options ["Yes","No"] with
        // option "No" checks row 1; a null or unlisted option gives -1, so no row is checked.
        optionHolder.radioButton.setChecked((optionList.indexOf(item.option) == position));
        // Once the reply time is set the radio buttons turn read-only.
        optionHolder.radioButton.setEnabled(item.repliedTime == 0);
        optionHolder.messageText.setText(optionList.get(position));

        // options can only be picked while the message is unanswered
        if (item.repliedTime == 0) {
            optionHolder.itemView.setOnClickListener(v -> OptionHolder.onOptionClick(listener, message, messageIndex, position, v));
        }
    }
}
