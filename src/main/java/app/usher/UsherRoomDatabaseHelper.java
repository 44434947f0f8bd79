/*
 * SQLite helper for the cache database: it creates five cache tables, each with an index on its
 * server URL hash column, plus the RecordTable schema. Every table and column name comes from
 * hashTableName, so the stored names are opaque. Many constants are aliases that resolve to the
 * same physical column name. Upgrades drop and recreate only part of the schema.
 */
package app.usher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UsherRoomDatabaseHelper extends SQLiteOpenHelper{
    /**
     * Names are computed once when the class loads, and changing an input string changes the
     * physical table or column name that every query uses.
     */
    public static final String badgeLevelCacheTable = hashTableName("badge_level_cache");
    public static final String serverLevelCacheTable = hashTableName("server_level_cache");
    public static final String orgLevelCacheTable = hashTableName("org_level_cache");
    public static final String contentColumn = hashTableName("content");
    public static final String serverUrlHashCodeColumn = hashTableName("serverUrlHashCode");
    public static final String cachedTsColumn = hashTableName("cachedTs");
    public static final String cacheTypeColumn = hashTableName("cacheType");
    
    /**
     * Aliases: the server, badge and org tables all reuse the same hashed column names, so these
     * constants are equal strings.
     */
    public static final String serverCachedTsColumn = cachedTsColumn;
    public static final String serverContentColumn = contentColumn;
    public static final String serverLevelUrlHashCodeColumn = serverUrlHashCodeColumn;
    /**
     * Chains through serverLevelUrlHashCodeColumn back to the serverUrlHashCode hash, the same
     * name the org, location and beacon tables use.
     */
    public static final String badgeLevelUrlHashCodeColumn = serverLevelUrlHashCodeColumn;
    public static final String badgeIdColumn = hashTableName("badge_id");
    public static final String badgeCacheTypeColumn = cacheTypeColumn;
    public static final String badgeCachedTsColumn = cachedTsColumn;
    public static final String badgeContentColumn = contentColumn;

    public static final String orgUrlHashCodeColumn = serverUrlHashCodeColumn;
    public static final String orgIdColumn = hashTableName("org_id");
    public static final String orgCacheTypeColumn = cacheTypeColumn;
    public static final String orgContentColumn = contentColumn;
    public static final String orgCachedTsColumn = cachedTsColumn;
    public static final String serverUrlHashColumn = serverUrlHashCodeColumn;
    public static final String cacheTypeIdColumn = cacheTypeColumn;

    public static final String locationCacheTable = hashTableName("location_cache");
    public static final String locationBadgeIdColumn = badgeIdColumn;
    public static final String locationDataColumn = hashTableName("location_data");
    public static final String locationUrlHashCodeColumn = serverUrlHashCodeColumn;
    /**
     * Both resolve to the badge_id and serverUrlHashCode hashes, the location table's own columns.
     */
    public static final String keyIdColumn = locationBadgeIdColumn;
    public static final String hashColumn = locationUrlHashCodeColumn;

    public static final String beaconCacheTable = hashTableName("beacon_cache");
    public static final String beaconDataIdColumn = hashTableName("beacon_data_id");
    public static final String beaconDataColumn = hashTableName("beacon_data");
    public static final String beaconUrlHashCodeColumn = serverUrlHashCodeColumn;
    /**
     * The beacon table's key hash column, under the name the session store uses.
     */
    public static final String keyHashColumn = beaconUrlHashCodeColumn;

    /**
     * The badge-level cache table and its columns under the names the cache DAO uses: limit is the
     * server URL hash, offset the badge id.
     */
    public static final String CACHE_TABLE = badgeLevelCacheTable;
    public static final String COLUMN_LIMIT = badgeLevelUrlHashCodeColumn;
    public static final String COLUMN_OFFSET = badgeIdColumn;
    public static final String COLUMN_CACHE_TYPE = badgeCacheTypeColumn;
    public static final String COLUMN_TIMESTAMP = badgeCachedTsColumn;
    public static final String COLUMN_CONTENT = badgeContentColumn;

    private static final String DATABASE_NAME = "usher_room.db";
    private static final String indexName = "IDX_SERVER_URL_HASH_CODE";
    private static final int VERSION = 11;

    public UsherRoomDatabaseHelper(Context context) {
        // A null factory leaves cursor creation to the default.
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The badge table stores every column as TEXT, including the timestamp; the server table
        // below stores its timestamp as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + badgeLevelCacheTable + " ( " + badgeLevelUrlHashCodeColumn
                + " TEXT," + badgeIdColumn + " TEXT," + badgeCacheTypeColumn + " TEXT,"
                + badgeCachedTsColumn + " TEXT," + badgeContentColumn + " TEXT ) ");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + indexName + " ON " + badgeLevelCacheTable
                + " (" + badgeLevelUrlHashCodeColumn + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + serverLevelCacheTable + " ("
                + serverCachedTsColumn + " INTEGER, "
                + serverLevelUrlHashCodeColumn + " TEXT, "
                + serverContentColumn + " TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + indexName + " ON " + serverLevelCacheTable + " ("
                + serverLevelUrlHashCodeColumn + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + orgLevelCacheTable + " ("
                + orgUrlHashCodeColumn + " TEXT, "
                + orgIdColumn + " TEXT, "
                + orgCacheTypeColumn + " TEXT, "
                + orgCachedTsColumn + " TEXT,"
                + orgContentColumn + " TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + indexName + " ON " + orgLevelCacheTable + " ("
                + orgUrlHashCodeColumn + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + locationCacheTable + " ("
                + locationBadgeIdColumn + " TEXT, "
                + locationUrlHashCodeColumn + " TEXT, "
                + locationDataColumn + " TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + indexName + " ON " + locationCacheTable + " ("
                + locationUrlHashCodeColumn + ");");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + beaconCacheTable + " ("
                + beaconDataIdColumn + " TEXT, "
                + beaconUrlHashCodeColumn + " TEXT, "
                + beaconDataColumn + " TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + indexName + " ON " + beaconCacheTable + " ("
                + beaconUrlHashCodeColumn + ");");

        // RecordTable's schema is created with the caches on every onCreate, including the one
        // that onUpgrade triggers.
        db.execSQL(RecordTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            // Only the badge, server and org tables are dropped; onCreate then recreates them, and
            // IF NOT EXISTS leaves the location and beacon tables and their rows in place.
            db.execSQL("DROP TABLE IF EXISTS " + badgeLevelCacheTable);
            db.execSQL("DROP TABLE IF EXISTS " + serverLevelCacheTable);
            db.execSQL("DROP TABLE IF EXISTS " + orgLevelCacheTable);
            onCreate(db);
        }
    }

    // Table and column names are stored as "U" followed by the absolute hash of the readable name
    public static String hashTableName(String name) {
        return "U" + Math.abs(name.hashCode());
    }
}
