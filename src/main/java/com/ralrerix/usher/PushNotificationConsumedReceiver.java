/*
 * Relays the broadcast to PushNotifications.notifyConsumed with the boolean extra "extra_param",
 * which is false when absent.
 */
package com.ralrerix.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.usher.push.PushNotifications;

public class PushNotificationConsumedReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotifications.notifyConsumed(context,intent.getBooleanExtra("extra_param",false));
    }
}
