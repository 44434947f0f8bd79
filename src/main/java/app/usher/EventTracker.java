package app.usher;

/**
 * The cache repository (Callback) under the name the server screen's wiring gives it.
 */
public interface EventTracker {
}
