package app.usher;

import android.content.SharedPreferences;

/**
 * A preference store over the app's shared preferences.
 */
public class SharedPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;

    public SharedPreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
