package app.usher;

/**
 * The cache-record DAO as the event cache calls it: find, insert and delete a record by its
 * server hash (limit), offset and cache type.
 */
public interface RecordDao {

    /**
     * Returns null when no record matches.
     */
    CacheRecord find(int limit, int offset, int cacheType);

    void insert(CacheRecord record);

    /**
     * Returns the number of records removed.
     */
    int delete(int limit, int cacheType, int offset);
}
