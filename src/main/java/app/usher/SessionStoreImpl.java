package app.usher;

import android.content.SharedPreferences;

/**
 * Keeps each access session in the app's preferences: the token under the session key and the
 * state under the key with a ".state" suffix.
 */
public class SessionStoreImpl implements SessionStore {
    public final SharedPreferences preferences;

    public SessionStoreImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void save(AccessSession session) {
        preferences.edit()
                .putString(session.key, session.token)
                .putInt(session.key + ".state", session.state)
                .apply();
    }
}
