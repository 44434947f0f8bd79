package app.usher.core.feedback;

import android.content.Context;
import android.os.Vibrator;

/**
 * Lets the user feel the outcome of a key used from a widget: one short buzz when access is
 * granted, two when it is denied.
 */
public final class AccessResultNotifier {

    private AccessResultNotifier() {
    }

    public static void publish(Context context, boolean granted) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(granted ? new long[] {0, 150} : new long[] {0, 100, 100, 100}, -1);
        }
    }
}
