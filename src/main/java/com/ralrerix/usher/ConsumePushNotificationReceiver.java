/*
 * Turns a broadcast into the push-notification screen: the broadcast's "extra_param" string is
 * passed on as the JSON, and the activity is started from the receiver's context with the new-task
 * intent.
 */
package com.ralrerix.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConsumePushNotificationReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {
    context.startActivity(
        ConsumePushNotificationActivity.createIntent(context,
            intent.getStringExtra("extra_param")));
  }
}
