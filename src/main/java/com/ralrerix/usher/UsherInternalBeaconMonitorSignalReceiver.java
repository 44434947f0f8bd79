package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the beacon monitor service on the beacon controller's ACTION_START_BEACON_MONITORING and
 * stops it on ACTION_STOP_BEACON_MONITORING, as the location tracking signal receiver does for its
 * service.
 */
public class UsherInternalBeaconMonitorSignalReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.ralrerix.usher.sdk.intent.ACTION_START_BEACON_MONITORING".equals(intent.getAction())) {
            context.startService(UsherInternalBeaconMonitorService.createIntent(context));
        } else {
            context.stopService(UsherInternalBeaconMonitorService.createIntent(context));
        }
    }
}
