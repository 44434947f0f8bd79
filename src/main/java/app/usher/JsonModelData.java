package app.usher;

import java.util.List;

/**
 * The inbox entry under the name the inbox dialog casts to; {@link InboxEntity} holds every field.
 */
public abstract class JsonModelData extends InboxEntity {

    public JsonModelData(int notificationId, int badgeId, long createdTime, long repliedTime, String message, List<String> optionList, String option, String serverUrl, JsonModel.Config senderEntity) {
        super(notificationId, badgeId, createdTime, repliedTime, message, optionList, option, serverUrl, senderEntity);
    }
}
