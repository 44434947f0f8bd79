/*
 * Turns push-notification broadcasts into user-visible notifications and follow-up broadcasts.
 * onReceive builds its collaborators, stores the extra_param string that getLabel returns, and
 * parses the provided callback's label into a PushNotificationModel. The model's actionItemType
 * picks one callback: 1 and 2 only log, 3 and 6 post an inbox or logical-access notification (with
 * action buttons only for 3), 4 opens the home activity or broadcasts, and 5 always broadcasts.
 * When a home activity class is available, taps open it with the original payload; otherwise the
 * entity's JSON is broadcast to packageName.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.usher.AbstractDeviceStatus;
import app.usher.di.AppComponent;
import app.usher.di.AppComponentHolder;
import app.usher.BeaconRecord;
import app.usher.CallbackHolder;
import app.usher.InboxEntity;
import app.usher.JsonMapper;
import app.usher.JsonModel;
import app.usher.JsonModel2;
import app.usher.NotificationChannelConfig;
import app.usher.NotificationChannelRegistry;
import app.usher.PushNotificationEntity;
import app.usher.PushNotificationModel;
import app.usher.PushReceiverProvider;
import app.usher.SenderEntity;
import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;

import timber.log.Timber;

public class UsherInternalPushNotificationModelReceiver extends BroadcastReceiver
        implements CallbackHolder.Callback {

    public NotificationChannelRegistry notificationBuilder;
    public String extraData;
    public CallbackHolder presenter;
    public Class<? extends Activity> activityClass;
    public String packageName;
    public Context context;
    public AbstractDeviceStatus config;

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverHolder holder = new ReceiverHolder(this);
        AppComponentHolder componentHolder = Usher.SingletonHolder.INSTANCE.component;
        if (componentHolder == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(holder, ReceiverHolder.class);
        Preconditions.checkBuilderRequirement(componentHolder, AppComponentHolder.class);
        // DoubleCheck memoizes the provider, and the resulting callback is what the switch below
        // dispatches to.
        CallbackHolder.Callback callback = (CallbackHolder.Callback) DoubleCheck.provider(new PushReceiverProvider(holder)).get();
        presenter = new CallbackHolder(callback);

        AppComponent component = (AppComponent) componentHolder;
        Context appContext = component.getContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
        AbstractDeviceStatus registryConfig = component.getUpdater();
        Preconditions.checkNotNull(registryConfig, "Cannot return null from a non-@Nullable component method");
        notificationBuilder = new NotificationChannelRegistry(appContext, registryConfig);
        AbstractDeviceStatus updater = component.getUpdater();
        Preconditions.checkNotNull(updater, "Cannot return null from a non-@Nullable component method");
        this.config = updater;
        // May be null; every intent-building method checks it and falls back to a broadcast.
        activityClass = component.homeActivityProvider.get();
        String authority = component.getAuthority();
        Preconditions.checkNotNull(authority, "Cannot return null from a non-@Nullable component method");
        packageName = authority;
        this.context = context;
        // Must be stored before the label is parsed below, since getLabel returns this field.
        extraData = intent.getStringExtra("extra_param");

        CallbackHolder currentPresenter = this.presenter;
        PushNotificationModel model = (PushNotificationModel) JsonMapper.parse(currentPresenter.callback.getLabel());
        int type = model.actionItemType;
        // Dispatch on the payload type carried by the broadcast
        switch (type) {
            // Types 1 and 2 produce no notification, only a log line.
            case 1:
                currentPresenter.callback.onShown();
                break;
            case 2:
                currentPresenter.callback.onDismissed();
                break;
            case 3:
            case 6:
                {
                    // Type 3 adds action buttons and type 6 posts the same notification without
                    // them.
                    boolean showActions;
                    if (type == 3) {
                        showActions = true;
                    } else {
                        showActions = false;
                    }
                    JsonModel inboxEntity = model.inboxEntity;
                    // An inbox entity takes precedence; the push notification entity is used only
                    // when no inbox entity is present.
                    if (inboxEntity != null) {
                        currentPresenter.callback.onItemChecked(inboxEntity, showActions);
                        break;
                    }
                    JsonModel2 request = model.pushNotificationEntity;
                    currentPresenter.callback.onItemStateChanged(request, showActions);
                    break;
                }
            case 4:
                currentPresenter.callback.onItemRemoved(model.pushNotificationEntity);
                break;
            case 5:
                currentPresenter.callback.onItemSelected(model.pushNotificationEntity);
                break;
            // Unknown types are ignored.
            default:
                break;
        }
    }

    @Override
    public void onShown() {
        Timber.i("Push Notification Ignored", new Object[0]);
    }

    @Override
    public void onDismissed() {
        Timber.i("Push Notification Expired", new Object[0]);
    }

    @Override
    public void onItemChecked(JsonModel inboxEntity, boolean isOnlyView) {
        Intent broadcastIntent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_INBOX_MESSAGE_RECEIVED");
        // Sent through the local broadcast manager, so only receivers in this process get it. It
        // goes out before the notification is built.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);

        InboxEntity entity = (InboxEntity) inboxEntity;
        String titleText = entity.message;
        // A null or empty sender name falls back to the app name as the title.
        String senderName = entity.senderEntity != null ? ((SenderEntity) entity.senderEntity).name : null;

        NotificationCompat.Builder builder = notificationBuilder.createNotificationBuilder(context, ((NotificationChannelConfig) config).inboxMessage);
        builder.setContentIntent(createContentIntent(inboxEntity, context));
        builder.setLocalOnly(true);
        builder.setSmallIcon(DrawableIds.icon_notification);
        builder.setColor(ContextCompat.getColor(context, ColorIds.color_primary));
        builder.setContentTitle(senderName == null || senderName.isEmpty() ? context.getString(StringIds.app_name) : senderName);
        builder.setContentText((CharSequence) titleText);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(titleText);
        builder.setStyle(style);
        builder.setAutoCancel(true);

        // Adds a single button that fires the same content intent as a tap. Its label is the
        // confirm string when optionList is null and the reply string otherwise.
        if (isOnlyView) {
            String replyName = context.getString(entity.optionList == null ? StringIds.confirm : StringIds.reply);
            NotificationCompat.Action action = new NotificationCompat.Action(
                    DrawableIds.btn_approve,
                    replyName,
                    createContentIntent(inboxEntity, context)
            );
            builder.addAction(action);
        }

        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            // The notification id is the inbox entity's hashCode, which also serves as its content
            // intent's request code.
            service.notify(inboxEntity.hashCode(), builder.build());
        }
    }

    @Override
    public void onItemStateChanged(JsonModel2 request, boolean showInfo) {
        PushNotificationEntity entity = (PushNotificationEntity) request;
        String title;
        // Maps the request type to the notification text; 100005 shows clientName as both title
        // and text. Any other type throws before a notification is built.
        switch (entity.type) {
            case 100003:
                title = context.getString(StringIds.login_request);
                break;
            case 100004:
                title = context.getString(StringIds.vpn_login_approval);
                break;
            case 100005:
                title = entity.clientName;
                break;
            case 100007:
                title = context.getString(StringIds.computer_unlock);
                break;
            default:
                throw new RuntimeException("Not support");
        }

        NotificationCompat.Builder builder = notificationBuilder.createNotificationBuilder(context, ((NotificationChannelConfig) config).logicalAccess);
        PendingIntent intent;
        if (activityClass != null) {
            Intent tmp = createActivityIntent(activityClass);
            // Request code 0 with FLAG_UPDATE_CURRENT means this pending intent's extras are
            // replaced by the newest one of the same kind.
            intent = PendingIntent.getActivity(context, 0, tmp, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent tmp = createObserveIntent(request);
            intent = PendingIntent.getBroadcast(context, 0, tmp, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(intent);
        builder.setLocalOnly(true);
        builder.setSmallIcon(DrawableIds.icon_notification);
        builder.setColor(ContextCompat.getColor(context, ColorIds.color_primary));
        builder.setContentTitle(entity.clientName);
        builder.setContentText((CharSequence) title);
        // 5 combines DEFAULT_SOUND (1) and DEFAULT_LIGHTS (4), leaving out vibration.
        builder.setDefaults(5);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(title);
        builder.setStyle(style);
        builder.setAutoCancel(true);

        if (showInfo) {
            String deny = context.getString(StringIds.deny);
            // Deny and Approve share the request code request.hashCode(). Their intents differ in
            // action, so the system keeps them as two separate pending intents.
            PendingIntent denyIntent = PendingIntent.getBroadcast(
                    context,
                    request.hashCode(),
                    createActionIntent(false, packageName, JsonModel2.toJson(request)),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Action denyAction = new NotificationCompat.Action(
                    DrawableIds.btn_deny,
                    deny,
                    denyIntent
            );
            // Deny is added before Approve, which fixes the order of the buttons.
            builder.addAction(denyAction);

            String approve = context.getString(StringIds.approve);
            PendingIntent actionIntent = PendingIntent.getBroadcast(
                    context,
                    request.hashCode(),
                    createActionIntent(true, packageName, JsonModel2.toJson(request)),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Action approveAction = new NotificationCompat.Action(
                    DrawableIds.btn_approve,
                    approve,
                    actionIntent
            );
            builder.addAction(approveAction);
        }

        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            // The id is request.hashCode(), the same key the action receiver uses when it posts or
            // cancels its own notification.
            service.notify(request.hashCode(), builder.build());
        }
    }

    @Override
    public void onItemSelected(JsonModel2 request) {
        context.sendBroadcast(createObserveIntent(request));
    }

    @Override
    public void onItemRemoved(JsonModel2 request) {
        // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK, which
        // createActivityIntent adds.
        if (activityClass != null) {
            Intent intent = createActivityIntent(activityClass);
            context.startActivity(intent);
        } else {
            context.sendBroadcast(createObserveIntent(request));
        }
    }

    @Override
    public String getLabel() {
        return extraData;
    }

    /**
     * Carries the raw extra_param payload rather than a single entity. CLEAR_TASK together with
     * NEW_TASK replaces any existing task for the activity.
     */
    public final Intent createActivityIntent(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("extra_param", getLabel());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Serializes the entity to JSON and wraps it in the observe push notification action.
     */
    public Intent createObserveIntent(JsonModel2 entity) {
        String data = JsonModel2.toJson(entity);
        String intentAction = "com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_PUSH_NOTIFICATION_ENTITY";
        return createBroadcastIntent(intentAction, data);
    }

    /**
     * Limits delivery to packageName and puts the data under extra_param, the same key onReceive
     * reads.
     */
    public final Intent createBroadcastIntent(String intentAction, String data) {
        Intent intent1 = new Intent(intentAction);
        intent1.setPackage(packageName);
        intent1.putExtra("extra_param", data);
        return intent1;
    }

    /**
     * The Approve or Deny broadcast of a logical-access notification, as the notification action
     * receiver takes it.
     */
    public static Intent createActionIntent(boolean approve, String packageName, String data) {
        Intent intent = new Intent(approve ? ".ACTION_APPROVE_PUSH_NOTIFICATION" : ".ACTION_IGNORE_PUSH_NOTIFICATION");
        intent.putExtra("extra_push_notification_data", data);
        intent.setPackage(packageName);
        return intent;
    }

    /**
     * Uses the entity's hashCode as the request code, so different inbox entities get separate
     * pending intents. The broadcast fallback uses the observe inbox action instead of the push
     * notification one.
     */
    public final PendingIntent createContentIntent(JsonModel request, Context context) {
        if (activityClass != null) {
            Intent intent = createActivityIntent(activityClass);
            return PendingIntent.getActivity(context, request.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String intentAction = "com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_INBOX_ENTITY";
        Intent intent = createBroadcastIntent(intentAction, JsonModel.toJson(request));
        return PendingIntent.getBroadcast(context, request.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Lets the component builder take this receiver as a required dependency.
     */
    public static class ReceiverHolder {
        public final UsherInternalPushNotificationModelReceiver receiver;

        public ReceiverHolder(UsherInternalPushNotificationModelReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
