package app.usher;

/**
 * The badge list cache as the other-device deletion screen names it; every {@link Callback} is
 * one.
 */
public interface BadgeListCacheMarker {
}
