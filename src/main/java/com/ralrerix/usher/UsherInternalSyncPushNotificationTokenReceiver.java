package com.ralrerix.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes PushTokenSync's ACTION_SYNC_PUSH_NOTIFICATION_TOKEN (the current server and whether it
 * supports FCM) and syncs the push token with that server.
 */
public class UsherInternalSyncPushNotificationTokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UsherInternalSyncPushNotificationTokenService.start(context);
    }
}
