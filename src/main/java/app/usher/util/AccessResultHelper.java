package app.usher.util;

import android.app.Activity;

/**
 * The result screens' host setting under the name the access result fragment applies it by; the
 * invalid-code result applies the same through {@link FragmentUtils#configure}.
 */
public final class AccessResultHelper {

    private AccessResultHelper() {
    }

    public static void onAccessResult(Activity activity, boolean accessGranted) {
        FragmentUtils.configure(activity, accessGranted);
    }
}
