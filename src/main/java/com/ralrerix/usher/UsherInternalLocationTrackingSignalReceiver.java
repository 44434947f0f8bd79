/*
 * Starts or stops the tracking service from a broadcast: a true extra_param starts it, while false
 * or a missing extra stops it, because the default is false.
 */
package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UsherInternalLocationTrackingSignalReceiver extends BroadcastReceiver {

   @SuppressLint("UnsafeProtectedBroadcastReceiver")
   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getBooleanExtra("extra_param", false)) {
         context.startService(UsherInternalLocationTrackingService.createIntent(context));
      } else {
         context.stopService(UsherInternalLocationTrackingService.createIntent(context));
      }
   }
}
