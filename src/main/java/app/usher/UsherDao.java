/*
 * Stores cache rows in one SQLite table keyed by limit, cacheType and offset. Key values go
 * through idCodec.hashFor before they are written or matched, and timestamp and content are
 * encrypted by cryptor cast to StringCipher. Lookups therefore match only if keys are hashed
 * exactly as they were at save time. saveEntry updates an existing row or inserts a new one, and
 * each interface method delegates to an entry method.
 */
package app.usher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * DB access for Usher cache.
 */

public class UsherDao implements UsherCacheStore {

    public final SQLiteDatabase database;
    /**
     * hashFor must return the same string for the same number on every call, or saved rows can
     * never be matched again.
     */
    public final HashedKeyGenerator idCodec;

    /**
     * Cast to StringCipher on every use, so the instance passed in must also be one; otherwise
     * saves and reads throw ClassCastException.
     */
    public final ScreenMarker cryptor;
    /**
     * {@link #idCodec} under the name the page cache reads: it encodes the key columns.
     */
    public final HashedKeyGenerator converter;

    public UsherDao(SQLiteDatabase database, HashedKeyGenerator idCodec, ScreenMarker cryptor) {
        this.database = database;
        this.idCodec = idCodec;
        this.converter = idCodec;
        this.cryptor =cryptor;
    }

    /**
     * Acts as an upsert. For limit 20, cacheType 1 and offset 0, hasEntry looks for a row with
     * those three hashed keys: if one exists, only content and timestamp are rewritten, otherwise
     * a new row gets all five columns. Insert failures are logged and swallowed, while update
     * failures propagate.
     */
    public void saveEntry(CacheConfig entry) {
        CacheEntity cacheEntity = (CacheEntity) entry;
        if (hasEntry(cacheEntity.limit, cacheEntity.cacheType, cacheEntity.offset)) {
            database.update(UsherRoomDatabaseHelper.CACHE_TABLE, createContentValues(cacheEntity),
                UsherRoomDatabaseHelper.COLUMN_LIMIT + " =? AND " +
                          UsherRoomDatabaseHelper.COLUMN_CACHE_TYPE + " =? AND " +
                          UsherRoomDatabaseHelper.COLUMN_OFFSET + " =?",
                new String[]{encodeKey(cacheEntity.limit),encodeKey(cacheEntity.cacheType), encodeKey(cacheEntity.offset)});
        } else {
            try {
                ContentValues values = new ContentValues();
                values.put(UsherRoomDatabaseHelper.COLUMN_LIMIT, encodeKey(cacheEntity.limit));
                values.put(UsherRoomDatabaseHelper.COLUMN_OFFSET, encodeKey(cacheEntity.offset));
                values.put(UsherRoomDatabaseHelper.COLUMN_CACHE_TYPE, encodeKey(cacheEntity.cacheType));

                values.put(UsherRoomDatabaseHelper.COLUMN_TIMESTAMP, ((StringCipher) cryptor).encrypt(String.valueOf(cacheEntity.cacheTimeStamp)));
                values.put(UsherRoomDatabaseHelper.COLUMN_CONTENT, ((StringCipher) cryptor).encrypt(cacheEntity.content));

                database.insert(UsherRoomDatabaseHelper.CACHE_TABLE, null, values);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * The parameter order here is limit, offset, cacheType, unlike hasEntry and deleteEntry; the
     * key array still follows the where clause order. Returns null when no row matches.
     */
    public CacheConfig findEntry(int limit, int offset, int cacheType) {
        String [] columns = {UsherRoomDatabaseHelper.COLUMN_TIMESTAMP, UsherRoomDatabaseHelper.COLUMN_CONTENT};
        Cursor cursor = database.query(UsherRoomDatabaseHelper.CACHE_TABLE,
            columns,
            UsherRoomDatabaseHelper.COLUMN_LIMIT + " =? AND " +
                      UsherRoomDatabaseHelper.COLUMN_CACHE_TYPE + " =? AND " +
                      UsherRoomDatabaseHelper.COLUMN_OFFSET + " =?",
            new String[]{encodeKey(limit), encodeKey(cacheType) , encodeKey(offset)},
            null, null, null, "1");
        boolean hasValue = cursor.getCount() > 0;
        CacheConfig cacheEntry = null;
        try {
        if (hasValue) {
            cursor.moveToFirst();
            CacheEntity.Builder builder = new CacheEntity.Builder();
            builder.setLimit(limit);
            builder.cacheType = cacheType;
            builder.offset = offset;
            // The decrypted timestamp must be a decimal number, as saveEntry writes it with
            // String.valueOf; otherwise Long.valueOf throws NumberFormatException.
            builder.cacheTimeStamp = Long.valueOf(((StringCipher) cryptor).decrypt(cursor.getString(cursor.getColumnIndex(UsherRoomDatabaseHelper.COLUMN_TIMESTAMP))));
            String content = ((StringCipher) cryptor).decrypt(cursor.getString(cursor.getColumnIndex(UsherRoomDatabaseHelper.COLUMN_CONTENT)));
            // A null decrypted content aborts the read with an exception rather than building an
            // entry with no content.
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            builder.content = content;
            cacheEntry = builder.build();
        }
        } finally {
        // Closes the cursor even when decryption or parsing throws.
        cursor.close();
        }
        return cacheEntry;
    }

    public int deleteEntry(int limit, int cacheType, int offset) {
        // Stays -1 only when the delete throws. Otherwise it becomes the number of removed rows,
        // which is 0 when nothing matched.
        int result = -1;
        try {
            // Hashes the keys with idCodec.hashFor directly, just as encodeKey does, so it matches
            // the rows saveEntry wrote.
            result =
                database.delete(
                    UsherRoomDatabaseHelper.CACHE_TABLE,
                    UsherRoomDatabaseHelper.COLUMN_LIMIT +
                        " =? AND " + UsherRoomDatabaseHelper.COLUMN_CACHE_TYPE +
                        " =? AND " + UsherRoomDatabaseHelper.COLUMN_OFFSET +
                        " =?", new String[]{idCodec.hashFor(limit), idCodec.hashFor(cacheType), idCodec.hashFor(offset)});
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return result;
    }

    public boolean hasEntry(int limit, int cacheType, int offset) {
        String [] columns = {UsherRoomDatabaseHelper.COLUMN_TIMESTAMP};
        // Reads only the timestamp column, limited to one row, because only whether a row exists
        // matters.
        Cursor cursor = database.query(UsherRoomDatabaseHelper.CACHE_TABLE, columns,
            UsherRoomDatabaseHelper.COLUMN_LIMIT + " =? AND " +
                      UsherRoomDatabaseHelper.COLUMN_CACHE_TYPE + " =? AND " +
                      UsherRoomDatabaseHelper.COLUMN_OFFSET + " =?", new String[]{encodeKey(limit), encodeKey(cacheType), encodeKey(offset)}, null, null, null, "1");
        boolean hasValue = cursor.getCount() > 0;
        cursor.close();
        return hasValue;
    }

    /**
     * Leaves the key columns out, so an update never changes which key a row belongs to.
     */
    private ContentValues createContentValues(CacheEntity entry) {
        ContentValues values = new ContentValues();
        values.put(UsherRoomDatabaseHelper.COLUMN_CONTENT, ((StringCipher) cryptor).encrypt(entry.content));
        values.put(UsherRoomDatabaseHelper.COLUMN_TIMESTAMP, ((StringCipher) cryptor).encrypt(String.valueOf(entry.cacheTimeStamp)));
        return values;
    }

    @Override
    public CacheRecord find(int limit, int offset, int cacheType) {
        // find and query both delegate to findEntry with the same argument order.
        return findEntry(limit, offset, cacheType);
    }

    @Override
    public CacheConfig query(int limit, int offset, int cacheType) {
        return findEntry(limit, offset, cacheType);
    }

    @Override
    public void insert(CacheRecord record) {
        // Casts to CacheConfig, so only records of that type can be stored; saveEntry then casts
        // again to CacheEntity.
        saveEntry((CacheConfig) record);
    }

    @Override
    public int delete(int limit, int cacheType, int offset) {
        return deleteEntry(limit, cacheType, offset);
    }

    @Override
    public void saveEntry(EntryRecord entry) {
        // The cast selects the CacheConfig overload, so this method does not call itself.
        saveEntry((CacheConfig) entry);
    }

    /**
     * Final, so every key path shares a single encoding.
     */
    public final String encodeKey(int value) {
        return idCodec.hashFor(value);
    }
}
