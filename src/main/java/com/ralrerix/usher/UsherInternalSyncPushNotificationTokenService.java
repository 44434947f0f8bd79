package com.ralrerix.usher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.usher.DataHolder;

/**
 * Sends the device's push token to the current server when it changed (PushTokenSyncTask), on a
 * token refresh and when the server's FCM support is broadcast. The task runs on the app's task
 * executor, so the service stops once it has handed it on.
 */
public class UsherInternalSyncPushNotificationTokenService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, UsherInternalSyncPushNotificationTokenService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new DataHolder(Usher.Holder.INSTANCE.appComponent.pushTokenSyncTask()).sync();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
