/*
 * Queues the tracking-service intent as job work and, when the job runs, passes that same intent
 * to startForegroundService.
 */
package com.ralrerix.usher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class UsherInternalLocationTrackingJobIntentService extends JobIntentService {
    public static void enqueueWork(Context context, Intent work) {
        // The canonical name's string hash is the same on every call, so all work is queued under
        // one job id.
        int jobId = UsherInternalLocationTrackingJobIntentService.class.getCanonicalName().hashCode();
        ComponentName component = new ComponentName(context, UsherInternalLocationTrackingJobIntentService.class);
        JobIntentService.enqueueWork(context, component, jobId, work);
    }

    @Override
    public void onHandleWork(Intent intent) {
        startForegroundService(intent);
    }
}
