package app.usher;

/**
 * A notification's payload: the push entity a pairing screen's host hands on (a
 * {@link JsonModel2}), or what a notification's extra carries to the home screen
 * ({@link NotificationPayloadImpl}).
 */
public interface NotificationPayload {
    /**
     * The push model JSON of a notification's extra_param (as the push model receiver writes it),
     * or null when it does not parse.
     */
    static NotificationPayload parse(String json) {
        PushNotificationModel model;
        try {
            model = (PushNotificationModel) JsonMapper.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
        return model == null ? null : new NotificationPayloadImpl(model.pushNotificationEntity, model.inboxEntity);
    }
}
