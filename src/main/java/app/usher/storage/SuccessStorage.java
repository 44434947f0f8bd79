package app.usher.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the last report of scanned data succeeded for every badge.
 */
public final class SuccessStorage {
    public static final String PREFERENCES = "scanner_report";
    public static final String KEY_ALL_SUCCESS = "all_success";

    private SuccessStorage() {
    }

    public static void save(Context context, boolean allSuccess) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(KEY_ALL_SUCCESS, allSuccess).apply();
    }
}
