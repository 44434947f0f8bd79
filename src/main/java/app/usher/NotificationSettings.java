package app.usher;

/**
 * The beacon notification channels: {@link NotificationConfigImpl}.
 */
public class NotificationSettings extends NotificationConfigImpl {
    public NotificationSettings(NotificationChannelConfig channels) {
        super(channels);
    }
}
