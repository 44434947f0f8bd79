/*
 * Supplies two preference stores from a Context: getEncryptedPrefs wraps the default
 * SharedPreferences in RxSharedPreferences, and getSettingsPrefs opens the file USHER_SETTINGS in
 * private mode.
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsProvider {

    public com.f2prateek.rx.preferences2.RxSharedPreferences getEncryptedPrefs(Context context) {
        return com.f2prateek.rx.preferences2.RxSharedPreferences.create(
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(
                        context
                )
        );
    }

    public SharedPreferences getSettingsPrefs(Context context) {
        return context.getSharedPreferences("USHER_SETTINGS", Context.MODE_PRIVATE);
    }
}
