package app.usher;

/**
 * The notification a pairing screen's host hands on; a {@link JsonModel2}.
 */
public interface NotificationPayload {
}
