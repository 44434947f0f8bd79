package app.usher;

/**
 * The push token last sent to each server, as the push token sync reads and writes it: the key of
 * GcmTokenStore2 in its preferences, the value in its codec.
 */
public class PushTokenStore extends GcmTokenStore2 {
    public final ValueCodec codec;
    public final PreferenceStore preferenceStore;

    public PushTokenStore(PreferenceStore prefs, ScreenMarker crypto) {
        super(prefs, crypto);
        this.codec = (ValueCodec) crypto;
        this.preferenceStore = prefs;
    }

    public final String keyForServer(String serverUrl) {
        return tokenKey(serverUrl);
    }
}
