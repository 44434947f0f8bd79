/*
 * Opens a private SharedPreferences file and keeps one editor from it, so callers read through
 * prefs and write through editor.
 */
package app.usher.presenter;

import android.content.Context;
import android.content.SharedPreferences;

public class ElevatorKeysPreferences {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ElevatorKeysPreferences(Context context) {
        prefs = context.getSharedPreferences("pref_garage_elevator_keys_expansion", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
