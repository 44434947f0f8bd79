/*
 * Returns the notification channel configuration: the one set in the configuration when present,
 * otherwise a new one built from six channel names derived from the given prefix.
 */
package app.usher;

import com.ralrerix.usher.Usher;

public class MessageConfigFactory {
    /**
     * The configuration must be an UsherConfig or the cast throws ClassCastException; a non-null
     * notificationChannelConfig is returned as it is and the prefix is not used.
     */
    public AbstractDeviceStatus create(Usher.Configuration config, String notificationChannelPrefix) {
        UsherConfig usherConfig = (UsherConfig) config;
        AbstractDeviceStatus notificationChannelConfig = usherConfig.notificationChannelConfig;
        if (null == notificationChannelConfig) {
            // Each name is the prefix plus a fixed suffix: prefix "p" gives "p.INBOX_MESSAGE", and
            // a null prefix gives names that begin with "null.".
            String inboxMessage = notificationChannelPrefix + ".INBOX_MESSAGE";
            if (inboxMessage == null) {
                throw new NullPointerException("Null inboxMessage");
            }
            String beaconMessage = notificationChannelPrefix + ".BEACON_MESSAGE";
            if (beaconMessage == null) {
                throw new NullPointerException("Null beaconMessage");
            }
            String beaconAction = notificationChannelPrefix + ".BEACON_MESSAGE_ACTION";
            if (beaconAction == null) {
                throw new NullPointerException("Null beaconAction");
            }
            String logicalAccess = notificationChannelPrefix + ".LOGICAL_ACCESS";
            if (logicalAccess == null) {
                throw new NullPointerException("Null logicalAccess");
            }
            String logicalAccessResult = notificationChannelPrefix + ".LOGICAL_ACCESS_RESULT";
            if (logicalAccessResult == null) {
                throw new NullPointerException("Null logicalAccessResult");
            }
            String locationTrackingChannel = notificationChannelPrefix + ".LOCATION_TRACKING_CHANNEL";
            if (locationTrackingChannel == null) {
                throw new NullPointerException("Null locationTrackingChannel");
            }
            if (!"".isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + "");
            }
            // Arguments follow the constructor's parameter order, not the order the names were
            // built: beaconAction is second and beaconMessage fourth.
            notificationChannelConfig = new NotificationChannelConfig(
                    inboxMessage,
                    beaconAction,
                    logicalAccess,
                    beaconMessage,
                    logicalAccessResult,
                    locationTrackingChannel
            );
        }
        // When none is set, each call builds a new NotificationChannelConfig; nothing is stored
        // back into the configuration.
        return notificationChannelConfig;
    }
}
