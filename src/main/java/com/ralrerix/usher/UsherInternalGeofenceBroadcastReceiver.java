package com.ralrerix.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that passes geofence intents on to the region event
 * monitoring service.
 */
public class UsherInternalGeofenceBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // The intent is passed on unchanged. All geofence handling happens in the region event
    // monitoring service, none here.
    UsherInternalRegionEventMonitoringJobIntentService.enqueueWork(context, intent);
  }
}
