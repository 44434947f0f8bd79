package app.usher;

/**
 * The ids of the two beacon notification channels, from the app's {@link NotificationChannelConfig}.
 */
public class NotificationConfigImpl implements NotificationConfig {
    public final String beaconMessage;
    public final String beaconAction;

    public NotificationConfigImpl(NotificationChannelConfig channels) {
        this.beaconMessage = channels.beaconMessage;
        this.beaconAction = channels.beaconAction;
    }
}
