/*
 * Posts and updates one beacon notification per beacon id, drawn with a custom RemoteViews layout.
 * buildRemoteViews fills in the title, the message and the action-button state, and
 * createNotification wraps the view on one of the two channels made in the constructor. Each show
 * method then adjusts the layout for one stage (progress, confirm button, denied, result) and
 * re-posts under the beacon id, which replaces the earlier notification. Only showConfirm records
 * its id in activeIds, so cancelAll and dispose remove only notifications posted through
 * showConfirm.
 */
package app.usher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.usher.resources.R;

public class BeaconNotificationManager {

    public final Context context;
    public String packageName;
    public final NotificationManager notificationManager;
    public final NotificationConfig notificationChannelConfig;
    /**
     * Ids posted by showConfirm; emptied by cancelAll.
     */
    public Set<Integer> activeIds = new HashSet<>();

    public BeaconNotificationManager(Context context, NotificationConfig notificationChannelConfig) {
        this.context = context;
        this.notificationChannelConfig = notificationChannelConfig;
        // The notification's tap opens this app, unless a caller sets another package.
        this.packageName = context.getPackageName();
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        // Channels exist only from API 26. Re-creating a channel that already exists does not
        // change its importance, so editing the 3 or 4 below leaves channels that were already
        // created as they are.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null) {
                NotificationConfigImpl config = (NotificationConfigImpl) this.notificationChannelConfig;
                List<NotificationChannel> list = new ArrayList<>();
                // Importance 3 is IMPORTANCE_DEFAULT, used for plain messages. Importance 4 is
                // IMPORTANCE_HIGH, used for beacons with an action, and can show as a heads-up
                // notification.
                list.add(new NotificationChannel(config.beaconMessage, this.context.getString(R.string.beacon_message_notification), 3));
                list.add(new NotificationChannel(((NotificationConfigImpl) this.notificationChannelConfig).beaconAction, this.context.getString(R.string.beacon_action_notification), 4));
                notificationManager.createNotificationChannels(list);
            }
        }
    }

    public final Notification createNotification(RemoteViews remoteViews, boolean hasAction) {
        Context context = this.context;
        NotificationConfigImpl config = (NotificationConfigImpl) this.notificationChannelConfig;
        // hasAction picks the high-importance action channel; every caller passes whether the
        // beacon's actionMessage is non-empty.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, hasAction ? config.beaconAction : config.beaconMessage);
        // -1 is DEFAULT_ALL: the default sound, vibration and lights.
        builder.setDefaults(-1);
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContent(remoteViews);
        // Re-posting under the same id, as every show method does, updates the view without
        // alerting the user again.
        builder.setOnlyAlertOnce(true);
        return builder.build();
    }

    public final RemoteViews buildRemoteViews(Route route) {
        // A new view is built on each call, so changes made by one show method never carry over
        // into the next notification.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_beacon);
        BeaconEntity beacon = (BeaconEntity) route;
        remoteViews.setTextViewText(R.id.tv_title, beacon.beaconName);
        remoteViews.setTextViewText(R.id.tv_content, beacon.message);

        String actionMessage = beacon.actionMessage;
        if (TextUtils.isEmpty(actionMessage)) {
            // INVISIBLE, not GONE, so the button still takes up its space in the layout.
            remoteViews.setViewVisibility(R.id.btn_action, View.INVISIBLE);
        } else {
            remoteViews.setTextViewText(R.id.btn_action, actionMessage);
            remoteViews.setTextColor(R.id.btn_action, androidx.core.content.ContextCompat.getColor(this.context, R.color.color_primary));
            remoteViews.setViewVisibility(R.id.btn_action, View.VISIBLE);
        }
        // Tapping anywhere on the notification opens the launch activity of packageName. Request
        // code 0 with FLAG_UPDATE_CURRENT means every notification shares one PendingIntent, whose
        // contents are refreshed on each call.
        remoteViews.setOnClickPendingIntent(R.id.ll_notification_view, PendingIntent.getActivity(
                this.context,
                0,
                this.context.getPackageManager().getLaunchIntentForPackage(this.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    public void cancelAll() {
        for (Integer id : this.activeIds) {
            this.notificationManager.cancel(id.intValue());
        }
        this.activeIds.clear();
    }

    public void showProgress(Route route) {
        RemoteViews buildRemoteViews = buildRemoteViews(route);
        // Replaces the action button with the progress bar; this id is not added to activeIds.
        buildRemoteViews.setViewVisibility(R.id.btn_action, View.INVISIBLE);
        buildRemoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        BeaconEntity beacon = (BeaconEntity) route;
        this.notificationManager.notify(beacon.id, createNotification(buildRemoteViews, !TextUtils.isEmpty(beacon.actionMessage)));
    }

    public void showConfirm(Route route) {
        int id = ((BeaconEntity) route).id;
        // The id is recorded before the null checks below, so it stays in activeIds even if
        // building the extra throws.
        this.activeIds.add(id);
        RemoteViews buildRemoteViews = buildRemoteViews(route);
        int actionButtonId = R.id.btn_action;
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_CONFIRM_BEACON_NOTIFICATION");
        // Copies the beacon into a parcelable parameter for the confirm broadcast. uuid,
        // proximityId, beaconName and each action's type throw NullPointerException when null, and
        // keyName is passed as actionData.
        BaseBeaconParam.Builder paramBuilder = (BaseBeaconParam.Builder) BeaconParam.builder();
        BeaconEntity beacon = (BeaconEntity) route;
        String uuid = beacon.uuid;
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        paramBuilder.uuid = uuid;
        String proximityId = beacon.proximityId;
        if (proximityId == null) {
            throw new NullPointerException("Null proximityId");
        }
        paramBuilder.proximityId = proximityId;
        paramBuilder.major = beacon.major;
        paramBuilder.minor = beacon.minor;
        paramBuilder.enabled = beacon.enabled;
        paramBuilder.configType = beacon.configType;
        paramBuilder.actionMessage = beacon.actionMessage;
        paramBuilder.actionData = beacon.keyName;
        paramBuilder.message = beacon.message;
        paramBuilder.orgId = beacon.orgId;
        paramBuilder.id = beacon.id;
        String beaconName = beacon.beaconName;
        if (beaconName == null) {
            throw new NullPointerException("Null beaconName");
        }
        paramBuilder.beaconName = beaconName;
        List<Route.Step> actions = beacon.actions;
        String missing = "";
        ArrayList<BeaconParam.Action> actionParams;
        // A null action list stays null in the extra; it does not become an empty list.
        if (actions == null) {
            actionParams = null;
        } else {
            actionParams = new ArrayList<>(actions.size());
            for (Object item : actions) {
                BaseBeaconAction.Builder actionBuilder = (BaseBeaconAction.Builder) BeaconParam.Action.builder();
                Action action = (Action) item;
                actionBuilder.id = action.actionId;
                String type = action.actionType;
                if (type == null) {
                    throw new NullPointerException("Null type");
                }
                actionBuilder.type = type;
                actionBuilder.value = action.message;
                String actionMissing = "";
                // An action with a null actionId fails here with " id"; type cannot be missing,
                // because the check above already rejected a null type.
                if (actionBuilder.id == null) {
                    actionMissing = actionMissing + " id";
                }
                if (actionBuilder.type == null) {
                    actionMissing = actionMissing + " type";
                }
                if (!actionMissing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + actionMissing);
                }
                actionParams.add(new ParcelableBeaconAction(actionBuilder.id.intValue(), actionBuilder.type, actionBuilder.value));
            }
        }
        paramBuilder.actions = actionParams;
        // Gathers every unset required boxed field, such as major or minor copied from the beacon,
        // so the IllegalStateException lists them all. actionMessage, actionData, message and
        // actions may be null.
        if (paramBuilder.uuid == null) {
            missing = missing + " uuid";
        }
        if (paramBuilder.proximityId == null) {
            missing = missing + " proximityId";
        }
        if (paramBuilder.major == null) {
            missing = missing + " major";
        }
        if (paramBuilder.minor == null) {
            missing = missing + " minor";
        }
        if (paramBuilder.enabled == null) {
            missing = missing + " enabled";
        }
        if (paramBuilder.configType == null) {
            missing = missing + " configType";
        }
        if (paramBuilder.orgId == null) {
            missing = missing + " orgId";
        }
        if (paramBuilder.id == null) {
            missing = missing + " id";
        }
        if (paramBuilder.beaconName == null) {
            missing = missing + " beaconName";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        intent.putExtra("extra_beacon_param",
                new ParcelableBeaconParam(paramBuilder.uuid, paramBuilder.proximityId, paramBuilder.major.intValue(),
                        paramBuilder.minor.intValue(), paramBuilder.enabled.booleanValue(), paramBuilder.configType.intValue(),
                        paramBuilder.actionMessage, paramBuilder.actionData, paramBuilder.message, paramBuilder.orgId.intValue(),
                        paramBuilder.id.intValue(), paramBuilder.beaconName, paramBuilder.actions));
        // The beacon id as request code gives each beacon its own broadcast PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the new extra when the same id is confirmed again.
        PendingIntent broadcast = PendingIntent.getBroadcast(
                this.context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        buildRemoteViews.setOnClickPendingIntent(actionButtonId, broadcast);
        this.notificationManager.notify(id, createNotification(buildRemoteViews, !TextUtils.isEmpty(beacon.actionMessage)));
    }

    public void showDenied(Route route) {
        RemoteViews buildRemoteViews = buildRemoteViews(route);
        buildRemoteViews.setViewVisibility(R.id.btn_action, View.VISIBLE);
        buildRemoteViews.setViewVisibility(R.id.progress_bar, View.INVISIBLE);
        // Replaces the message with the condition-not-met text in red and shows a denied label on
        // the button.
        buildRemoteViews.setTextViewText(R.id.btn_action, this.context.getString(R.string.denied));
        buildRemoteViews.setTextViewText(R.id.tv_content, this.context.getString(R.string.badge_condition_not_met));
        buildRemoteViews.setTextColor(R.id.tv_content, this.context.getResources().getColor(android.R.color.holo_red_light));
        // A null PendingIntent removes the click handler, so the button now works only as a label
        // and no longer sends the confirm broadcast.
        buildRemoteViews.setOnClickPendingIntent(R.id.btn_action, null);
        BeaconEntity beacon = (BeaconEntity) route;
        this.notificationManager.notify(beacon.id, createNotification(buildRemoteViews, !TextUtils.isEmpty(beacon.actionMessage)));
    }

    public void showResult(boolean granted, Route entry) {
        RemoteViews buildRemoteViews = buildRemoteViews(entry);
        buildRemoteViews.setViewVisibility(R.id.btn_action, View.VISIBLE);
        buildRemoteViews.setViewVisibility(R.id.progress_bar, View.INVISIBLE);
        // The button becomes a status label showing granted or denied text, with the progress bar
        // hidden and the click cleared.
        buildRemoteViews.setTextViewText(R.id.btn_action, this.context.getString(granted ? R.string.granted : R.string.denied));
        buildRemoteViews.setOnClickPendingIntent(R.id.btn_action, null);
        BeaconEntity beacon = (BeaconEntity) entry;
        this.notificationManager.notify(beacon.id, createNotification(buildRemoteViews, !TextUtils.isEmpty(beacon.actionMessage)));
    }

    /**
     * The tracking service's name for {@link #cancelAll}, when it ends.
     */
    public void dispose() {
        cancelAll();
    }
}
