package app.usher;

/**
 * The config store {@link LocationPreferences} keeps in shared preferences.
 */
public interface AppLogger2 extends ConfigStoreImpl {
}
