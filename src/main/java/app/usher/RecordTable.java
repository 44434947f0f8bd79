package app.usher;

/**
 * The scanner log table EncryptedRecordStore reads and writes: one encrypted JSON record per row,
 * under the hashed id it belongs to. Names are hashed like the other cache tables.
 */
public final class RecordTable {
    public static final String TABLE_NAME = UsherRoomDatabaseHelper.hashTableName("scanner_log");
    public static final String COLUMN_KEY = UsherRoomDatabaseHelper.hashTableName("scanner_log_key");
    public static final String COLUMN_DATA = UsherRoomDatabaseHelper.hashTableName("scanner_log_data");
    public static final String COLUMN_TIMESTAMP = UsherRoomDatabaseHelper.hashTableName("scanner_log_timestamp");

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + COLUMN_KEY + " TEXT, "
            + COLUMN_DATA + " TEXT, "
            + COLUMN_TIMESTAMP + " INTEGER)";

    private RecordTable() {
    }
}
