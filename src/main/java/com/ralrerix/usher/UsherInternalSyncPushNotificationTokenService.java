package com.ralrerix.usher;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.usher.DataHolder;

/**
 * Sends the device's push token to the current server when it changed (PushTokenSyncTask), on a
 * token refresh and when the server's FCM support is broadcast.
 */
public class UsherInternalSyncPushNotificationTokenService extends IntentService {
    public UsherInternalSyncPushNotificationTokenService() {
        super("UsherInternalSyncPushNotificationTokenService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, UsherInternalSyncPushNotificationTokenService.class));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        new DataHolder(Usher.Holder.INSTANCE.appComponent.pushTokenSyncTask()).sync();
    }
}
