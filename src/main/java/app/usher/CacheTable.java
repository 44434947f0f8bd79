package app.usher;

/**
 * The page cache's table as CacheStore names it: the cache DAO's table, keyed by the server URL hash
 * (the DAO's limit) and the badge id (its offset).
 */
public final class CacheTable {
    public static final String TABLE_NAME = UsherRoomDatabaseHelper.CACHE_TABLE;
    public static final String COLUMN_KEY = UsherRoomDatabaseHelper.COLUMN_LIMIT;
    public static final String COLUMN_STATUS = UsherRoomDatabaseHelper.COLUMN_OFFSET;

    private CacheTable() {
    }
}
