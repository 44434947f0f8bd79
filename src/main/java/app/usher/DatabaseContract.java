package app.usher;

/**
 * The scanner log table under the names the history clearing reads: rows are keyed by the hashed
 * server URL ({@link RecordTable#COLUMN_KEY}).
 */
public final class DatabaseContract {
    public static final String TABLE_URL_SETTING = RecordTable.TABLE_NAME;
    public static final String COLUMN_URL_HASH = RecordTable.COLUMN_KEY;

    private DatabaseContract() {
    }
}
