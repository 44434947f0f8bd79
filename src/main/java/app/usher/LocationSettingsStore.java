package app.usher;

/**
 * The config store {@link LocationPreferences} keeps in shared preferences.
 */
public interface LocationSettingsStore extends ConfigStoreImpl {
}
