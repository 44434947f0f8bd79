package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsProvider {

    public f.e.a.a.c_2 getEncryptedPrefs(Context context) {
        return f.e.a.a.c_2.a(
                context.getSharedPreferences(
                        d.r.j_2.a(context),
                        Context.MODE_PRIVATE
                )
        );
    }

    /**
     * The settings file name is fixed. Renaming it would leave settings already stored under the
     * old name unread.
     */
    public SharedPreferences getSettingsPrefs(Context context) {
        return context.getSharedPreferences("USHER_SETTINGS", Context.MODE_PRIVATE);
    }
}
