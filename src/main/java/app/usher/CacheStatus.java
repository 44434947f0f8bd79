package app.usher;

/**
 * Abstract view of a cache's validity, current count and limit.
 */
public abstract class CacheStatus {

    public abstract boolean isValid();
    public abstract int getCount();
    public abstract int getLimit();
}
