package app.usher;

/**
 * The config store as its readers use it: the location tracking settings, saved and loaded.
 */
public interface ConfigStoreImpl extends ConfigStore {

    void saveSettings(ExpiringSettings settings);

    ExpiringSettings loadSettings();
}
