package app.usher.core;

import app.usher.Selection;

/**
 * The server token store (ServerTokenRepository) under the name the location repository reads its
 * gateway by: the stored server entries by URL, and the current one.
 */
public interface TokenStore {
    Selection findToken(String serverUrl);

    void saveToken(Selection serverToken);

    Selection getCurrentToken();
}
