package app.usher;

/**
 * The badge cache: badges stored per user hash, badge and cache type, with their age.
 * LocationCacheStore holds them.
 */
public interface BadgeStore {
}
