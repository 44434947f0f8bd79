package com.ralrerix.usher;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Hands a classified push (the push notification model as JSON) to
 * UsherInternalPushNotificationModelReceiver, which posts or drops it by its reason code.
 */
public class UsherInternalPushNotificationModelService extends IntentService {
    public UsherInternalPushNotificationModelService() {
        super("UsherInternalPushNotificationModelService");
    }

    public static void start(Context context, String json) {
        Intent work = new Intent(context, UsherInternalPushNotificationModelService.class);
        work.putExtra("extra_param", json);
        context.startService(work);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Intent broadcast = new Intent(this, UsherInternalPushNotificationModelReceiver.class);
        broadcast.putExtra("extra_param", intent.getStringExtra("extra_param"));
        sendBroadcast(broadcast);
    }
}
