package app.usher;

/**
 * The server-session store (AppMarker) under the name the server screen's wiring gives it.
 */
public interface ServerSessionManager {
}
