package app.usher.push;

import android.content.Context;

import app.usher.core.feedback.AccessResultNotifier;

/**
 * The notice that a logical-access push was consumed from its notification: the user feels the
 * outcome, as with a key used from a widget (one buzz granted, two denied).
 */
public final class PushNotifications {

    private PushNotifications() {
    }

    public static void notifyConsumed(Context context, boolean approved) {
        AccessResultNotifier.publish(context, approved);
    }
}
