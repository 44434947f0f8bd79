package app.usher;

import java.io.IOException;
import java.util.Map;

/**
 * Turns the payload of an inbox push (msg_type 0 or 5) into an inbox entry: the message comes as
 * the "info" JSON in the server's inbox-message form, the receiving badge as "badge_id". The
 * sender is filled the way MessageRepository fills it for the inbox list.
 */
public class PushMessageBuilder {
    public final BadgeNameResolver nameResolver;
    public final UrlResolver urlResolver;

    public PushMessageBuilder(BadgeNameResolver nameResolver, UrlResolver urlResolver) {
        this.nameResolver = nameResolver;
        this.urlResolver = urlResolver;
    }

    public JsonModel parse(String serverUrl, Map<String, String> data) {
        InboxBean inboxBean;
        try {
            inboxBean = (InboxBean) new NotificationMessage.NotificationMessageAdapter(new com.google.gson.Gson()).fromJson(data.get("info"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int badgeId = Integer.valueOf(data.get("badge_id"));

        SenderEntity.SenderEntityBuilder senderBuilder = (SenderEntity.SenderEntityBuilder) JsonModel.Config.newBuilder();
        senderBuilder.badgeId(inboxBean.senderBadgeId);
        senderBuilder.name(inboxBean.senderName);
        senderBuilder.title(inboxBean.senderTitle);
        senderBuilder.orgName(nameResolver.findNameById(badgeId));
        senderBuilder.initial(AppHelper.initials(inboxBean.senderName));
        senderBuilder.imageUrl(urlResolver.resolveUrl(BadgeImage.badgeImageUrl(inboxBean.senderBadgeId)));

        InboxEntity.Builder builder = (InboxEntity.Builder) JsonModel.newBuilder();
        builder.setNotificationId(inboxBean.notificationId);
        builder.setBadgeId(badgeId);
        builder.setCreatedTime(inboxBean.createdTimestamp);
        builder.setRepliedTime(inboxBean.repliedTimestamp);
        builder.setMessage(inboxBean.message);
        builder.setOptionList(inboxBean.responses);
        builder.setSenderEntity(senderBuilder.build());
        builder.option = inboxBean.repliedOption;
        builder.serverUrl = serverUrl;
        return builder.build();
    }

    /**
     * The "info" part of a two-way push: the answer actions it offers, read and written by the
     * adapter factory's actions adapter.
     */
    public abstract static class BadgeInfo {
    }
}
