package com.ralrerix.usher;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import d.g.e.h_2;

import f.h.b.a.d.e0;
import app.usher.AbstractDeviceStatus;
import app.usher.AppComponent;
import app.usher.AppComponentHolder;
import app.usher.BeaconPermissionController;
import app.usher.JsonModel2;
import app.usher.NotificationChannelConfig;
import app.usher.NotificationChannelRegistry;
import app.usher.NotificationReceiverProvider;
import app.usher.PushNotificationEntity;
import app.usher.SessionCleaner;
import app.usher.SessionManager;
import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;

public class UsherInternalNotificationActionReceiver extends BroadcastReceiver
        implements BeaconPermissionController.Listener {

    public BeaconPermissionController actionPresenter;
    public NotificationChannelRegistry notificationBuilder;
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
        j.a.a listenerProvider = g.b.a.a(new NotificationReceiverProvider(holder));
        AppComponent component = (AppComponent) componentHolder;
        SessionCleaner sessionCleaner = component.createSessionCleaner();
        e0.a(sessionCleaner, "Cannot return null from a non-@Nullable component method");
        SessionManager sessionManager = component.createSessionManager();
        e0.a(sessionManager, "Cannot return null from a non-@Nullable component method");
        BeaconPermissionController.Listener listener = (BeaconPermissionController.Listener) listenerProvider.get();
        actionPresenter = new BeaconPermissionController(sessionCleaner, sessionManager, listener);
        String authority = component.getAuthority();
        e0.a((Object) authority, "Cannot return null from a non-@Nullable component method");
        packageName = authority;
        AbstractDeviceStatus updater = component.getUpdater();
        e0.a(updater, "Cannot return null from a non-@Nullable component method");
        config = updater;
        Context appContext = component.getContext();
        e0.a(appContext, "Cannot return null from a non-@Nullable component method");
        AbstractDeviceStatus registryConfig = component.getUpdater();
        e0.a(registryConfig, "Cannot return null from a non-@Nullable component method");
        notificationBuilder = new NotificationChannelRegistry(appContext, registryConfig);
        this.context = context;
        boolean isActionPerformed = ".ACTION_APPROVE_PUSH_NOTIFICATION".equals(intent.getAction());
        String data = intent.getStringExtra("extra_push_notification_data");
        actionPresenter.updateTracking(data, isActionPerformed);
    }

    @Override
    public void onSetupFailed(String data) {
        String packageName = this.packageName;
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_PUSH_NOTIFICATION_ENTITY");
        intent.putExtra("extra_param", data);
        intent.setPackage(packageName);
        context.sendBroadcast(intent);
    }

    @Override
    public void onRequestUpdated(JsonModel2 request, boolean isApproved) {
        h_2 builder = notificationBuilder.createNotificationBuilder(context, ((NotificationChannelConfig) config).logicalAccessResultChannelId);
        builder.x = true;
        builder.N.icon = DrawableIds.icon_notification;
        builder.C = d.g.f.a.a(context, ColorIds.color_primary);
        builder.b(((PushNotificationEntity) request).clientName);
        builder.a((CharSequence) context.getString(isApproved ? StringIds.access_granted : StringIds.access_denied));
        builder.a(Notification.FLAG_AUTO_CANCEL, true);
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            service.notify(request.hashCode(), builder.a());
        }
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_PUSH_NOTIFICATION_CONSUMED")
                .setPackage(packageName)
                .putExtra("extra_param", isApproved);
        context.sendBroadcast(intent);
    }

    @Override
    public void onRequestCleared(JsonModel2 request) {
        this.notificationBuilder.notificationManager.cancel(request.hashCode());
    }

    public static Intent createActionIntent(boolean approve, String packageName, String data) {
        String action = approve ?
                ".ACTION_APPROVE_PUSH_NOTIFICATION" :
                ".ACTION_IGNORE_PUSH_NOTIFICATION";
        Intent intent = new Intent(action);
        intent.putExtra("extra_push_notification_data", data);
        intent.setPackage(packageName);
        return intent;
    }

    public static class ReceiverHolder {
        public final UsherInternalNotificationActionReceiver receiver;

        public ReceiverHolder(UsherInternalNotificationActionReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
