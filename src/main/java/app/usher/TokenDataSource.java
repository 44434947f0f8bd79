package app.usher;

/**
 * The stored server tokens: the current one and saving one back.
 */
public interface TokenDataSource {
    Selection getCurrentToken();

    void saveToken(Selection serverToken);
}
