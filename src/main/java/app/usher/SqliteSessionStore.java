/*
 * Keeps encrypted string values in a SQLite table keyed by a hash of the key's hashCode, allowing
 * several rows per key. save inserts one row with the value's hashCode, the key hash and the
 * encrypted value, and logs and swallows any exception. load queries by the same key hash and
 * decrypts each matching value in cursor order.
 */
package app.usher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SqliteSessionStore implements Observer
{

    public final SQLiteDatabase database;
    public final HashedKeyGenerator encoder;
    public final ScreenMarker cipherProvider;

    public SqliteSessionStore(HashedKeyGenerator encoder,
                              SQLiteDatabase database,
                              ScreenMarker cipherProvider) {
        this.database = database;
        this.encoder = encoder;
        this.cipherProvider = cipherProvider;
    }

    public void save(String key, String value) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(UsherRoomDatabaseHelper.beaconDataIdColumn, Integer.valueOf(value.hashCode()));
            // Rows are matched by key.hashCode, so keys with equal hash codes, such as "Aa" and
            // "BB" (both 2112), read and write the same rows.
            cv.put(UsherRoomDatabaseHelper.keyHashColumn, encoder.hashFor(key.hashCode()));
            cv.put(UsherRoomDatabaseHelper.beaconDataColumn, ((CipherProviderImpl) cipherProvider).encrypt(value));
            database.insert(UsherRoomDatabaseHelper.beaconCacheTable, null, cv);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

    }

    public List<String> load(String key) {
        List<String> listName = new ArrayList<String>();
        String[] cs = new String[] { UsherRoomDatabaseHelper.beaconDataColumn };
        Cursor cursor = database.query(
                UsherRoomDatabaseHelper.beaconCacheTable,
                cs,
                UsherRoomDatabaseHelper.keyHashColumn + " =? ",
                new String[] { encoder.hashFor(key.hashCode()) },
                null,
                null,
                null,
                null);

        // moveToNext starts before the first row, so every row is read, and an empty result
        // returns an empty list.
        boolean result = (cursor.getCount() > 0);
        if (result) {
            while (cursor.moveToNext()) {
                String splitedString = ((CipherProviderImpl) cipherProvider).decrypt(cursor
                        .getString(cursor.
                               getColumnIndex(UsherRoomDatabaseHelper.beaconDataColumn)));
                       listName.add(splitedString);
            }
        }
        cursor.close();
        return listName;
    }
}
