package app.usher;

/**
 * The server token store under the name the main screen gives it: the account sync reads the
 * current server from it. ServerTokenRepository is one.
 */
public interface PreferenceRepository extends AppMarker {
}
