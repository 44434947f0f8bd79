package app.usher;

/**
 * The push model a notification hands to the home screen in its extra: the logical-access push
 * entity or the inbox entity it carries (either may be null).
 */
public final class NotificationPayloadImpl implements NotificationPayload {
    public final JsonModel2 pushNotification;
    public final JsonModel inboxEntity;

    public NotificationPayloadImpl(JsonModel2 pushNotification, JsonModel inboxEntity) {
        this.pushNotification = pushNotification;
        this.inboxEntity = inboxEntity;
    }
}
