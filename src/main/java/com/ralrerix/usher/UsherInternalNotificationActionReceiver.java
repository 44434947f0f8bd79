/*
 * Handles the Approve and Ignore broadcasts fired from a logical-access notification's action
 * buttons. Each onReceive builds its collaborators from the app component, works out whether the
 * action was approval, and hands the serialized request to
 * BeaconPermissionController.updateTracking. The results arrive through the Listener methods:
 * onRequestUpdated posts a granted or denied notification and broadcasts the result,
 * onRequestCleared cancels the notification keyed by the request hash, and onSetupFailed forwards
 * the raw data as an observe broadcast. These callbacks depend on the context, packageName, config
 * and notificationBuilder fields that onReceive sets.
 */
package com.ralrerix.usher;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import dagger.internal.Preconditions;
import app.usher.AbstractDeviceStatus;
import app.usher.di.AppComponent;
import app.usher.di.AppComponentHolder;
import app.usher.BeaconPermissionController;
import app.usher.JsonModel2;
import app.usher.NotificationChannelConfig;
import app.usher.NotificationChannelRegistry;
import app.usher.NotificationReceiverProvider;
import app.usher.PushNotificationEntity;
import app.usher.IntervalTimerSource;
import app.usher.AccessRequestUseCase;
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

    /**
     * Rebuilds every dependency on each broadcast, since fields are assigned here rather than in a
     * constructor.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverHolder holder = new ReceiverHolder(this);
        AppComponentHolder componentHolder = Usher.SingletonHolder.INSTANCE.component;
        if (componentHolder == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(holder, ReceiverHolder.class);
        Preconditions.checkBuilderRequirement(componentHolder, AppComponentHolder.class);
        // DoubleCheck memoizes the provider, so repeated get calls on it return one listener
        // instance.
        javax.inject.Provider<?> listenerProvider = dagger.internal.DoubleCheck.provider(new NotificationReceiverProvider(holder));
        AppComponent component = (AppComponent) componentHolder;
        IntervalTimerSource sessionCleaner = component.createSessionCleaner();
        Preconditions.checkNotNull(sessionCleaner, "Cannot return null from a non-@Nullable component method");
        AccessRequestUseCase sessionManager = component.createSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        BeaconPermissionController.Listener listener = (BeaconPermissionController.Listener) listenerProvider.get();
        actionPresenter = new BeaconPermissionController(sessionCleaner, sessionManager, listener);
        String authority = component.getAuthority();
        Preconditions.checkNotNull(authority, "Cannot return null from a non-@Nullable component method");
        // The component's authority string is used as the target package for every broadcast this
        // receiver sends.
        packageName = authority;
        AbstractDeviceStatus updater = component.getUpdater();
        Preconditions.checkNotNull(updater, "Cannot return null from a non-@Nullable component method");
        config = updater;
        Context appContext = component.getContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
        AbstractDeviceStatus registryConfig = component.getUpdater();
        Preconditions.checkNotNull(registryConfig, "Cannot return null from a non-@Nullable component method");
        notificationBuilder = new NotificationChannelRegistry(appContext, registryConfig);
        this.context = context;
        // Only the exact approve action counts as approval. The ignore action, or any other
        // action, yields false.
        boolean isActionPerformed = ".ACTION_APPROVE_PUSH_NOTIFICATION".equals(intent.getAction());
        // Passed on unchanged, even if the extra is missing and the value is null.
        String data = intent.getStringExtra("extra_push_notification_data");
        actionPresenter.updateTracking(data, isActionPerformed);
    }

    @Override
    public void onSetupFailed(String data) {
        String packageName = this.packageName;
        // The broadcast is limited to packageName and carries the unparsed data under extra_param.
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_PUSH_NOTIFICATION_ENTITY");
        intent.putExtra("extra_param", data);
        intent.setPackage(packageName);
        context.sendBroadcast(intent);
    }

    @Override
    public void onRequestUpdated(JsonModel2 request, boolean isApproved) {
        // Posts on the channel named by the config's logical-access-result field.
        NotificationCompat.Builder builder = notificationBuilder.createNotificationBuilder(context, ((NotificationChannelConfig) config).logicalAccessResult);
        builder.setLocalOnly(true);
        builder.setSmallIcon(DrawableIds.icon_notification);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, ColorIds.color_primary));
        builder.setContentTitle(((PushNotificationEntity) request).clientName);
        // The text is the granted string when isApproved is true and the denied string otherwise.
        builder.setContentText((CharSequence) context.getString(isApproved ? StringIds.access_granted : StringIds.access_denied));
        builder.setAutoCancel(true);
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            // Uses the request's hashCode as the notification id, the same key that
            // onRequestCleared cancels.
            service.notify(request.hashCode(), builder.build());
        }
        // Tells the package whether the request was approved, as a boolean extra.
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_PUSH_NOTIFICATION_CONSUMED")
                .setPackage(packageName)
                .putExtra("extra_param", isApproved);
        context.sendBroadcast(intent);
    }

    @Override
    public void onRequestCleared(JsonModel2 request) {
        this.notificationBuilder.notificationManager.cancel(request.hashCode());
    }

    /**
     * Produces the same actions that onReceive tests. approve=true gives the approve action, and
     * the data goes under extra_push_notification_data.
     */
    public static Intent createActionIntent(boolean approve, String packageName, String data) {
        String action = approve ?
                ".ACTION_APPROVE_PUSH_NOTIFICATION" :
                ".ACTION_IGNORE_PUSH_NOTIFICATION";
        Intent intent = new Intent(action);
        intent.putExtra("extra_push_notification_data", data);
        intent.setPackage(packageName);
        return intent;
    }

    /**
     * Lets the component builder take this receiver as a required dependency.
     */
    public static class ReceiverHolder {
        public final UsherInternalNotificationActionReceiver receiver;

        public ReceiverHolder(UsherInternalNotificationActionReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
