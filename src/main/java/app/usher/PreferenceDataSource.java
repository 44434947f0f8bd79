package app.usher;

/**
 * The server token store as the setting use cases read it: the token of the current server.
 */
public interface PreferenceDataSource {
    Selection getCurrentToken();
}
