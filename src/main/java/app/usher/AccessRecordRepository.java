package app.usher;

/**
 * Stored access records, keyed by (limit, cacheType, offset).
 */
public interface AccessRecordRepository {

    CacheConfig findEntry(int limit, int offset, int cacheType);

    boolean hasEntry(int limit, int cacheType, int offset);
}
