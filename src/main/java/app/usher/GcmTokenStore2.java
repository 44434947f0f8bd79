/*
 * Keeps a PreferenceStore and a ScreenMarker and derives the per-server preference key for a bound
 * GCM token.
 */
package app.usher;

public class GcmTokenStore2 {

    public final ScreenMarker crypto;
    public final PreferenceStore prefs;

    public GcmTokenStore2(PreferenceStore prefs, ScreenMarker crypto) {
        this.prefs = prefs;
        this.crypto = crypto;
    }

    /**
     * The prefix plus the URL's hash is hashed again and returned as a decimal string, so the raw
     * URL never appears in the key.
     */
    public final String tokenKey(String serverUrl) {
        StringBuilder sb = new StringBuilder("KEY_BIND_GCM_TOKEN_FOR_SERVER");
        sb.append(serverUrl.hashCode());
        return String.valueOf(sb.toString().hashCode());
    }
}
