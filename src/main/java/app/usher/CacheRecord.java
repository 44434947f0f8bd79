package app.usher;

/**
 * A stored cache record as the event cache holds it; every {@link CacheConfig} is one.
 */
public interface CacheRecord {
}
