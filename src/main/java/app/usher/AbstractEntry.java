/*
 * Abstract notification entry: its constructor passes every value to JsonModelData, and withValue
 * answers with a new object rather than changing this one.
 */
package app.usher;

import java.util.List;

public abstract class AbstractEntry extends JsonModelData {
    @Override
    public final JsonModel withValue(String selectedResponse) {
        // Final, so every subclass returns a new NotificationMessage2 that carries this entry's
        // values with the given response as its selected one.
        return new NotificationMessage2(notificationId, badgeId, createdTime, repliedTime, message, optionList, selectedResponse, serverUrl, senderEntity);
    }

    public AbstractEntry(int notificationId, int badgeId, long sendTime, long recievingTime, String message, List<String> availableResponses, String selectedResponse, String orgUrl, JsonModel.Config sender) {
        super(notificationId, badgeId, sendTime, recievingTime, message, availableResponses, selectedResponse, orgUrl, sender);
    }
}
