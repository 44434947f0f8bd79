package app.usher;

/**
 * The cache-record DAO over SQLite as the page cache calls it: a record looked up by its server
 * hash (limit), offset and cache type, and a record inserted.
 */
public interface SqliteRecordDao extends RecordDao {

    /**
     * Returns null when no record matches.
     */
    CacheConfig query(int limit, int offset, int cacheType);
}
