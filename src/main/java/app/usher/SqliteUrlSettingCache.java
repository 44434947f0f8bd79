package app.usher;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database holding the scanner log table and the formatter of its key column, as the history
 * clearing deletes the current server's rows with them.
 */
public class SqliteUrlSettingCache implements UrlSettingCache {
    public final SQLiteDatabase database;
    public final HashedKeyGenerator keyFormatter;

    public SqliteUrlSettingCache(SQLiteDatabase database, HashedKeyGenerator keyFormatter) {
        this.database = database;
        this.keyFormatter = keyFormatter;
    }
}
