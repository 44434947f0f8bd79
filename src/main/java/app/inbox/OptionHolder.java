/*
 * Holds one option row's radio button and label, and handles a click on an option by writing the
 * chosen option into the inbox list and redrawing that one message row.
 */
package app.inbox;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.usher.InboxEntity;
import app.usher.InboxListFragment;
import app.usher.JsonModel;
import app.resources.ViewIds;

import java.util.List;

public class OptionHolder extends RecyclerView.ViewHolder {

    public TextView messageText;

    public AppCompatRadioButton radioButton;

    public OptionHolder(View itemView) {
        super(itemView);

        radioButton = itemView.findViewById(ViewIds.radio_button);
        messageText = itemView.findViewById(ViewIds.tv_option_message);
    }

    public static void onOptionClick(OptionAdapter.OptionListener listener, JsonModel jsonMessage, int messageIndex, int optionIndex, View v) {
        // The listener must be an InboxListFragment, whose adapter's message list is changed here.
        InboxListFragment inboxListFragment = (InboxListFragment) listener;
        List<JsonModel> messageList = inboxListFragment.adapter.messages;
        JsonModel message = jsonMessage;

        InboxEntity InboxEntity = (InboxEntity) message;
        List<String> optionList = InboxEntity.optionList;
        // replace the message with a copy that carries the picked option
        messageList.set(messageIndex, message.withOption(optionList != null ? optionList.get(optionIndex) : null));

        // Only the single message row is redrawn; rebinding it builds a new OptionAdapter that
        // checks the picked option.
        inboxListFragment.adapter.notifyItemRangeChanged(messageIndex, 1, null);
    }
}
