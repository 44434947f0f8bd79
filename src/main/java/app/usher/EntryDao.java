package app.usher;

/**
 * The entry-record DAO as the entry sync calls it: records keyed by server hash (limit), offset
 * and cache type.
 */
public interface EntryDao {

    /**
     * Returns the number of records removed.
     */
    int deleteEntry(int limit, int cacheType, int offset);

    /**
     * Returns null when no record matches.
     */
    CacheConfig findEntry(int limit, int offset, int cacheType);

    void saveEntry(EntryRecord entry);
}
