package app.usher;

/**
 * The notification channels as the beacon notifications take them: {@link NotificationConfigImpl}.
 */
public interface NotificationConfig {
}
