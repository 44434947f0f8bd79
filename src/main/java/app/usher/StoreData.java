package app.usher;

/**
 * Sets of integer values grouped by string key. TokenStore holds them.
 */
public interface StoreData {
}
