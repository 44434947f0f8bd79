package app.usher;

import java.util.List;

public abstract class AbstractEntry extends InboxEntity {
    @Override
    public final JsonModel withValue(String selectedResponse) {
        return new NotificationMessage(notificationId, badgeId, sendTime, recievingTime, message, availableResponses, selectedResponse, orgUrl, sender);
    }

    public AbstractEntry(int notificationId, int badgeId, long sendTime, long recievingTime, String message, List<String> availableResponses, String selectedResponse, String orgUrl, JsonModel.Sender sender) {
        super(notificationId, badgeId, sendTime, recievingTime, message, availableResponses, selectedResponse, orgUrl, sender);
    }
}
