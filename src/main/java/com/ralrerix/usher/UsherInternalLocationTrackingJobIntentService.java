package com.ralrerix.usher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import d.g.e.c_2;

public class UsherInternalLocationTrackingJobIntentService extends c_2 {
    public static void enqueueWork(Context context, Intent work) {
        int jobId = UsherInternalLocationTrackingJobIntentService.class.getCanonicalName().hashCode();
        ComponentName component = new ComponentName(context, UsherInternalLocationTrackingJobIntentService.class);
        c_2.a(context, component, jobId, work);
    }

    @Override
    public void a(Intent intent) {
        startForegroundService(intent);
    }
}
