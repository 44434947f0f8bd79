package app.usher;

/**
 * The session's server store as the consumed-data remover reads it: the server entry in use.
 */
public interface SessionManager {
    Selection getServer();
}
