package app.usher;

/**
 * Declares an empty interface with no methods.
 */
public interface FavoriteKeysListener {
}
