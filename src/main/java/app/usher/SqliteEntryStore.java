/*
 * Stores encrypted text entries in a SQLite cache table indexed by hashed keys. A key type and a
 * key id are each turned into hashed column values. Response text is encrypted on write and
 * decrypted on read. Saves and deletes catch and log any exception, while lookups let exceptions
 * propagate.
 */
package app.usher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SqliteEntryStore implements Extensible {

    public final SQLiteDatabase database;
    public final HashedKeyGenerator hasher;
    public final ScreenMarker cipher;

    public SqliteEntryStore(HashedKeyGenerator hasher, SQLiteDatabase database,
        ScreenMarker cipher) {
        this.database = database;
        this.hasher = hasher;
        this.cipher = cipher;
    }

    public void saveEntry(String keyType, int keyId, String response) {
        try {
            ContentValues values = new ContentValues();
            values.put(UsherRoomDatabaseHelper.keyIdColumn, hasher.hashFor(keyId));
            // The key type goes in through its String hashCode, so deletes and lookups hash it the
            // same way; key types with equal hashCode values map to the same column value.
            values.put(UsherRoomDatabaseHelper.hashColumn, hasher.hashFor(keyType.hashCode()));
            values.put(UsherRoomDatabaseHelper.locationDataColumn, ((StringCipher) cipher).encrypt(response));
            database.insert(UsherRoomDatabaseHelper.locationCacheTable, null, values);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public int deleteEntry(String keyType, int keyId) {
        // Stays -1 if hashing or the delete throws, so callers can tell a failure apart from zero
        // rows deleted.
        int result = -1;
        try {
            String clause = UsherRoomDatabaseHelper.hashColumn
                + " =? AND "
                + UsherRoomDatabaseHelper.keyIdColumn
                + " =? ";
            // Argument order follows the placeholders in the clause: the type hash first, then the
            // key id hash.
            String[] args = { hasher.hashFor(keyType.hashCode()), hasher.hashFor(keyId) };
            result = database.delete(UsherRoomDatabaseHelper.locationCacheTable, clause, args);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return result;
    }

    public List<String> findEntries(String keyType) {
        List<String> meta = new ArrayList<>();
        String[] projection = new String[] { UsherRoomDatabaseHelper.locationDataColumn };

        // Filter results
        String clause = UsherRoomDatabaseHelper.hashColumn + " =? ";
        String[] args = new String[] { hasher.hashFor(keyType.hashCode()) };

        Cursor cnt = database.query(UsherRoomDatabaseHelper.locationCacheTable, projection, clause,
            args, null, null, null, null);
        // An empty result skips the loop; otherwise rows are decrypted one by one until moveToNext
        // returns false.
        boolean done = cnt.getCount() <= 0;

        while (!done) {
            if (!cnt.moveToNext()) {
                done = true;
            } else {
                meta.add(((StringCipher) cipher).decrypt(cnt.getString(
                    cnt.getColumnIndex(UsherRoomDatabaseHelper.locationDataColumn))));
            }
        }
        cnt.close();
        return meta;
    }
}
