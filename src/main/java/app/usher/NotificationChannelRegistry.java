/*
 * Registers three notification channels on construction and hands out notification builders bound
 * to a channel id. Channel ids come from the config object and names come from string resources.
 * Importance is default, high and low, in that order.
 */
package app.usher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelRegistry {

    public final Context context;
    public final AbstractDeviceStatus channelConfig;

    public final NotificationManager notificationManager;

    public NotificationChannelRegistry(final Context context,
                                       AbstractDeviceStatus config) {
        this.context = context;
        this.channelConfig = config;
        // If getSystemService returns null, channel setup is skipped rather than failing.
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26). On older versions nothing is registered,
        // and NotificationCompat ignores the channel id given to builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            List<NotificationChannel> notificationChannels = new ArrayList<>();
            // The config must be a NotificationChannelConfig for these casts to succeed.
            notificationChannels.add(new NotificationChannel(
                    ((NotificationChannelConfig) channelConfig).inboxMessage,
                    this.context.getString(R.string.inbox_notification),
                    NotificationManager.IMPORTANCE_DEFAULT));
            notificationChannels.add(new NotificationChannel(
                    ((NotificationChannelConfig) channelConfig).logicalAccess,
                    this.context.getString(R.string.logical_access_notification),
                    NotificationManager.IMPORTANCE_HIGH));
            notificationChannels.add(new NotificationChannel(
                    ((NotificationChannelConfig) channelConfig).logicalAccessResult,
                    this.context.getString(R.string.logical_access_notification_result),
                    NotificationManager.IMPORTANCE_LOW)
            );
            // Registering ids that already exist does not change their importance; Android updates
            // only the name and description of existing channels.
            this.notificationManager.createNotificationChannels(notificationChannels);
        }
    }

    public androidx.core.app.NotificationCompat.Builder createNotificationBuilder(Context context, String app) {
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, app);
        // -1 has every bit set, so all default flags (sound, vibration and lights) are turned on.
        builder.setDefaults(-1);
        return builder;
    }
}
