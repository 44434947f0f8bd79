package app.usher;

import java.util.List;

/**
 * The server token store as the app's classes see it: the current token, all stored tokens,
 * and saving one.
 */
public interface AppMarker extends DataSource, SettingsRepository, DeviceInfoStore, RestClient, ServerSessionManager, EnvironmentStore {

    Selection getCurrentToken();

    List<Selection> loadTokens();

    void saveToken(Selection serverToken);

    /**
     * The environment of the current token: its server URL is the base URL.
     */
    @Override
    default Environment current() {
        return new Environment(((ServerConfig2) getCurrentToken()).serverUrl);
    }
}
