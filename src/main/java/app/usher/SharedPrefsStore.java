/*
 * Holds the SharedPreferences given to its constructor, as a FeatureMarker, and has no methods of
 * its own.
 */
package app.usher;

import android.content.SharedPreferences;

public class SharedPrefsStore implements FeatureMarker {

    public final SharedPreferences prefs;

    public SharedPrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;

    }
}
