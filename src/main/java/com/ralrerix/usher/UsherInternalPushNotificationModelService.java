package com.ralrerix.usher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Hands a classified push (the push notification model as JSON) to
 * {@link UsherInternalPushNotificationModelReceiver}, which posts or drops it by its reason code.
 */
public class UsherInternalPushNotificationModelService extends JobIntentService {
    public static void start(Context context, String json) {
        Intent work = new Intent();
        work.putExtra("extra_param", json);
        int jobId = UsherInternalPushNotificationModelService.class.getCanonicalName().hashCode();
        ComponentName component = new ComponentName(context, UsherInternalPushNotificationModelService.class);
        JobIntentService.enqueueWork(context, component, jobId, work);
    }

    @Override
    public void onHandleWork(Intent intent) {
        Intent broadcast = new Intent(this, UsherInternalPushNotificationModelReceiver.class);
        broadcast.putExtra("extra_param", intent.getStringExtra("extra_param"));
        sendBroadcast(broadcast);
    }
}
