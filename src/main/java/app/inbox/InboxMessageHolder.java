/*
 * Fills one inbox row from an InboxEntity: sender details and avatar, a time line, the message
 * text, a reply button and a nested list of options. The constructor looks up all child views
 * once, and bind sets every one of them for each position, so a recycled row keeps nothing visible
 * from its earlier message. Reply taps go to the listener, which has to be an InboxListFragment,
 * and option taps go to the callback through a fresh OptionAdapter.
 */
package app.inbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.usher.DateTimeSetup;
import app.usher.InboxEntity;
import app.usher.InboxListFragment;
import app.usher.JsonModel;
import app.usher.SenderEntity;
import app.resources.DrawableRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.mobile.core.util.AvatarLoader;
import app.usher.text.StringFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import timber.log.Timber;

public class InboxMessageHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public TextView timeView;
    public ImageView avatar;
    public TextView senderName, senderTitle, orgName;
    public TextView content;
    public RecyclerView optionList;
    public Button replyButton;

    public InboxMessageHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        timeView = itemView.findViewById(ViewIds.tv_message_time);
        avatar = itemView.findViewById(ViewIds.iv_sender_profile_photo);
        senderName = itemView.findViewById(ViewIds.tv_sender_name);
        senderTitle = itemView.findViewById(ViewIds.tv_sender_title);
        orgName = itemView.findViewById(ViewIds.tv_sender_org_name);
        content = itemView.findViewById(ViewIds.tv_content);
        optionList = itemView.findViewById(ViewIds.rv_option);
        replyButton = itemView.findViewById(ViewIds.btn_reply);
    }

    /**
     * Both jsonModel and listener are cast, so they have to be an InboxEntity and an
     * InboxListFragment; messageIndex is passed on to the reply handler and the option adapter so
     * they can name this message.
     */
    public void bind(JsonModel jsonModel, InboxAdapter.InboxListener listener, OptionAdapter.OptionListener callback, int messageIndex) {
        InboxEntity item = (InboxEntity) jsonModel;

        JsonModel.Config startEvent = item.senderEntity;
        // Without a sender, these fields are cleared so a recycled row shows nothing from before.
        if (startEvent != null) {
            SenderEntity senderInfo = (SenderEntity) startEvent;
            senderTitle.setText(senderInfo.title);

            String name = senderInfo.initial;
            String imageUrl = senderInfo.imageUrl;
            try {
                // The drawable built from the sender's initial is used as the placeholder while
                // the image at imageUrl loads.
                Drawable drawable = AvatarLoader.createAvatarDrawable(context, name, DrawableRes.img_empty_list_person);

                RequestOptions options = new RequestOptions().placeholder(drawable);
                Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(avatar);
            } catch (Exception e) {
                // Any failure while building the avatar is logged and skipped, so the sender's
                // name and organisation are still set.
                Timber.w(e);
            }

            orgName.setText(senderInfo.orgName);
            senderName.setText(senderInfo.name);
        } else {
            senderTitle.setText(null);
            orgName.setText(null);
            senderName.setText(null);
            // Clearing the Glide target first stops a load still running for an earlier sender
            // from filling the avatar after it is reset.
            Glide.with(context).clear(avatar);
            avatar.setImageDrawable(null);
        }

        // a message that has not been replied to yet still offers the reply button
        if (item.repliedTime == 0) {
            // Rows not yet replied to show the creation date, while replied rows show the reply
            // date inside the replied_at_time text.
            timeView.setText(DateTimeSetup.formatShortDate(item.createdTime, Locale.getDefault()));
            replyButton.setVisibility(View.VISIBLE);
            // The label is reply when the message carries options and confirm when optionList is
            // null.
            replyButton.setText(item.optionList != null ? StringIds.reply : StringIds.confirm);
            replyButton.setOnClickListener(v -> ((InboxListFragment) listener).openItem(jsonModel, messageIndex));

        } else {
            // The formatted reply date is put under the key "date" before the text is formatted.
            StringFormatter formatter = StringFormatter.from(StringIds.replied_at_time, context);
            formatter.put("date", DateTimeSetup.formatShortDate(item.repliedTime, Locale.getDefault()));
            timeView.setText(formatter.format());
            replyButton.setVisibility(View.GONE);
        }
        content.setText(item.message);
        // A new layout manager and adapter are set on every bind, so the nested list always shows
        // this message's options and uses the current callback.
        optionList.setLayoutManager(new LinearLayoutManager(context));
        optionList.setAdapter(new OptionAdapter(callback, jsonModel, messageIndex));
    }
}
