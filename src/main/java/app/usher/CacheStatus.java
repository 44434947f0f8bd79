package app.usher;

/**
 * Abstract view of a cache's validity, current count and limit.
 */
public abstract class CacheStatus {

    public abstract boolean isValid();
    public abstract int getCount();
    public abstract int getLimit();

    // The device badge model's names for the same three values: the flag, the first and the
    // second number.
    public abstract boolean isAdminRevoked();
    public abstract int badgeId();
    public abstract int orgId();
}
