package app.usher.util;

import android.content.Context;

public class SessionPreferences {

    /**
     * Stores whether the invalid-code screen has been shown, in the app's settings file.
     */
    public static void setInvalidCodeShown(Context context, boolean shown) {
        context.getSharedPreferences("USHER_SETTINGS", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("key_invalid_code_shown", shown)
                .apply();
    }
}
