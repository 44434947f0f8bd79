package app.usher.util;

import android.app.Activity;

/**
 * Settings a fragment applies to the dialog activity that hosts it.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Whether a touch outside the dialog closes the host activity.
     */
    public static void configure(Activity activity, boolean finishOnTouchOutside) {
        activity.setFinishOnTouchOutside(finishOnTouchOutside);
    }
}
