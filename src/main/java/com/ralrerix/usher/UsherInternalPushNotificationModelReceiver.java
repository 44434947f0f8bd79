package com.ralrerix.usher;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import d.g.e.e_2;
import d.g.e.g_2;
import d.g.e.h_2;

import f.h.b.a.d.e0;
import app.usher.AbstractDeviceStatus;
import app.usher.AppComponent;
import app.usher.AppComponentHolder;
import app.usher.BeaconRecord;
import app.usher.CallbackHolder;
import app.usher.InboxEntity;
import app.usher.JsonMapper;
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
        e0.a(holder, ReceiverHolder.class);
        e0.a(componentHolder, AppComponentHolder.class);
        CallbackHolder.Callback callback = (CallbackHolder.Callback) g.b.a.a(new PushReceiverProvider(holder)).get();
        presenter = new CallbackHolder(callback);

        AppComponent component = (AppComponent) componentHolder;
        Context appContext = component.getContext();
        e0.a(appContext, "Cannot return null from a non-@Nullable component method");
        AbstractDeviceStatus registryConfig = component.getUpdater();
        e0.a(registryConfig, "Cannot return null from a non-@Nullable component method");
        notificationBuilder = new NotificationChannelRegistry(appContext, registryConfig);
        AbstractDeviceStatus updater = component.getUpdater();
        e0.a(updater, "Cannot return null from a non-@Nullable component method");
        this.config = updater;
        activityClass = component.homeActivityProvider.get();
        String authority = component.getAuthority();
        e0.a((Object) authority, "Cannot return null from a non-@Nullable component method");
        packageName = authority;
        this.context = context;
        extraData = intent.getStringExtra("extra_param");

        CallbackHolder currentPresenter = this.presenter;
        PushNotificationModel model = (PushNotificationModel) JsonMapper.parse(currentPresenter.callback.getLabel());
        int type = model.type;
        // Dispatch on the payload type carried by the broadcast
        switch (type) {
            case 1:
                currentPresenter.callback.onShown();
                break;
            case 2:
                currentPresenter.callback.onDismissed();
                break;
            case 3:
            case 6:
                {
                    boolean showActions;
                    if (type == 3) {
                        showActions = true;
                    } else {
                        showActions = false;
                    }
                    BeaconRecord inboxEntity = model.inboxEntity;
                    if (inboxEntity != null) {
                        currentPresenter.callback.onItemChecked(inboxEntity, showActions);
                        break;
                    }
                    JsonModel2 request = model.request;
                    currentPresenter.callback.onItemStateChanged(request, showActions);
                    break;
                }
            case 4:
                currentPresenter.callback.onItemRemoved(model.request);
                break;
            case 5:
                currentPresenter.callback.onItemSelected(model.request);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShown() {
        s.a.a.d.b("Push Notification Ignored", new Object[0]);
    }

    @Override
    public void onDismissed() {
        s.a.a.d.b("Push Notification Expired", new Object[0]);
    }

    @Override
    public void onItemChecked(BeaconRecord inboxEntity, boolean isOnlyView) {
        Intent broadcastIntent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_INBOX_MESSAGE_RECEIVED");
        d.p.a.a.a(context).a(broadcastIntent);

        InboxEntity entity = (InboxEntity) inboxEntity;
        String titleText = entity.message;
        String senderName = entity.senderEntity != null ? ((SenderEntity) entity.senderEntity).name : null;

        h_2 builder = notificationBuilder.createNotificationBuilder(context, ((NotificationChannelConfig) config).inboxMessageChannelId);
        builder.f = createContentIntent(inboxEntity, context);
        builder.x = true;
        builder.N.icon = DrawableIds.icon_notification;
        builder.C = d.g.f.a.a(context, ColorIds.color_primary);
        builder.b(senderName == null || senderName.isEmpty() ? context.getString(StringIds.app_name) : senderName);
        builder.a((CharSequence) titleText);
        g_2 style = new g_2();
        style.a(titleText);
        builder.a(style);
        builder.a(Notification.FLAG_AUTO_CANCEL, true);

        if (isOnlyView) {
            String replyName = context.getString(entity.optionList == null ? StringIds.confirm : StringIds.reply);
            e_2 action = new e_2(
                    DrawableIds.btn_approve,
                    replyName,
                    createContentIntent(inboxEntity, context)
            );
            builder.b_3.add(action);
        }

        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            service.notify(inboxEntity.hashCode(), builder.a());
        }
    }

    @Override
    public void onItemStateChanged(JsonModel2 request, boolean showInfo) {
        PushNotificationEntity entity = (PushNotificationEntity) request;
        String title;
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

        h_2 builder = notificationBuilder.createNotificationBuilder(context, ((NotificationChannelConfig) config).logicalAccessChannelId);
        PendingIntent intent;
        if (activityClass != null) {
            Intent tmp = createActivityIntent(activityClass);
            intent = PendingIntent.getActivity(context, 0, tmp, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent tmp = createObserveIntent(request);
            intent = PendingIntent.getBroadcast(context, 0, tmp, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.f = intent;
        builder.x = true;
        builder.N.icon = DrawableIds.icon_notification;
        builder.C = d.g.f.a.a(context, ColorIds.color_primary);
        builder.b(entity.clientName);
        builder.a((CharSequence) title);
        builder.a(5);
        g_2 style = new g_2();
        style.a(title);
        builder.a(style);
        builder.a(Notification.FLAG_AUTO_CANCEL, true);

        if (showInfo) {
            String deny = context.getString(StringIds.deny);
            PendingIntent denyIntent = PendingIntent.getBroadcast(
                    context,
                    request.hashCode(),
                    UsherInternalNotificationActionReceiver.createActionIntent(false, packageName, JsonModel2.toJson(request)),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            e_2 denyAction = new e_2(
                    DrawableIds.btn_deny,
                    deny,
                    denyIntent
            );
            builder.b_3.add(denyAction);

            String approve = context.getString(StringIds.approve);
            PendingIntent actionIntent = PendingIntent.getBroadcast(
                    context,
                    request.hashCode(),
                    UsherInternalNotificationActionReceiver.createActionIntent(true, packageName, JsonModel2.toJson(request)),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            e_2 approveAction = new e_2(
                    DrawableIds.btn_approve,
                    approve,
                    actionIntent
            );
            builder.b_3.add(approveAction);
        }

        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            service.notify(request.hashCode(), builder.a());
        }
    }

    @Override
    public void onItemSelected(JsonModel2 request) {
        context.sendBroadcast(createObserveIntent(request));
    }

    @Override
    public void onItemRemoved(JsonModel2 request) {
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

    public final Intent createActivityIntent(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("extra_param", getLabel());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public Intent createObserveIntent(JsonModel2 entity) {
        String data = JsonModel2.toJson(entity);
        String intentAction = "com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_PUSH_NOTIFICATION_ENTITY";
        return createBroadcastIntent(intentAction, data);
    }

    public final Intent createBroadcastIntent(String intentAction, String data) {
        Intent intent1 = new Intent(intentAction);
        intent1.setPackage(packageName);
        intent1.putExtra("extra_param", data);
        return intent1;
    }

    public final PendingIntent createContentIntent(BeaconRecord request, Context context) {
        if (activityClass != null) {
            Intent intent = createActivityIntent(activityClass);
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String intentAction = "com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_INBOX_ENTITY";
        Intent intent = createBroadcastIntent(intentAction, BeaconRecord.toJson(request));
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static class ReceiverHolder {
        public final UsherInternalPushNotificationModelReceiver receiver;

        public ReceiverHolder(UsherInternalPushNotificationModelReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
