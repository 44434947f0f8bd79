/*
 * Lists inbox messages: each row inflates the inbox item layout into an InboxMessageHolder, and
 * binding hands the holder the message, the inbox and option listeners and the row position,
 * leaving all view work to the holder.
 */
package app.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.JsonModel;
import app.resources.LayoutRes;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public InboxListener listener;
    public final OptionAdapter.OptionListener callback;

    public interface InboxListener {
    }

    /**
     * Null means zero rows; OptionHolder replaces entries in this list in place and then asks the
     * adapter to redraw that row.
     */
    public List<JsonModel> messages;

    public InboxAdapter(Context context, InboxListener listener, OptionAdapter.OptionListener callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return (messages == null) ? 0 : messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_inbox_entity, parent, false);
        return new InboxMessageHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JsonModel item = messages.get(position);
        InboxMessageHolder entityHolder = (InboxMessageHolder) holder;
        // The position goes along so later reply and option clicks address the same index in
        // messages.
        entityHolder.bind(item, listener, callback, position);
    }
}
