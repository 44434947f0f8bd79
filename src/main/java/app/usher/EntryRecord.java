package app.usher;

/**
 * A stored entry record as the entry sync holds it; every {@link CacheConfig} is one.
 */
public interface EntryRecord {
}
