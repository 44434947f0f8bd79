package app.usher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores records as encrypted JSON in SQLite, keyed by a hashed id.
 */
public class EncryptedRecordStore implements BadgeMarker {
    public final SQLiteDatabase database;
    public final com.google.gson.Gson gson;
    public final int limit;
    public final ScreenMarker cipher;
    public final HashedKeyGenerator keyEncoder;
    /**
     * keyEncoder under the name the history clearing reads it by.
     */
    public final HashedKeyGenerator keyFormatter;

    /**
     * @param database The SQLiteDatabase to be used for persistence
     * @param limit    The maximum number of records returned by {@link #findRecords(int)}
     * @param gson     Used to serialize and deserialize the records
     * @param encoder  Produces the stored key for an id
     * @param cipher   Encrypts and decrypts the serialized records
     */
    public EncryptedRecordStore(SQLiteDatabase database, int limit, com.google.gson.Gson gson, HashedKeyGenerator encoder, ScreenMarker cipher) {
        this.database = database;
        this.gson = gson;
        this.limit = limit;
        this.keyEncoder = encoder;
        this.keyFormatter = encoder;
        this.cipher = cipher;
    }

    /**
     * Any exception, including one from hashing, encryption or serialization, is passed to
     * s.a.a.d.a and not rethrown, so the caller gets no sign that the row was not written. cipher
     * must be a StringCipher and spe an AbstractBeaconAttributes.
     */
    public void insertRecord(int id, BeaconAttributes spe) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(RecordTable.COLUMN_KEY, keyEncoder.hashFor(id));
            contentValues.put(RecordTable.COLUMN_DATA, ((StringCipher) cipher).encrypt(gson.toJson(spe)));
            contentValues.put(RecordTable.COLUMN_TIMESTAMP, ((BaseScannerLogEntity) spe).createdAt);
            database.insert(RecordTable.TABLE_NAME, null, contentValues);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Returns at most limit records stored under the same hashed id, with the newest timestamp
     * first. An id with no rows gives an empty list. Unlike insertRecord, this method does not
     * catch decryption or parse errors.
     */
    public List<BeaconAttributes> findRecords(int id) {
        List<BeaconAttributes> scannerLogEntityList = new ArrayList<>();
        Cursor cursor = database.query(
                RecordTable.TABLE_NAME,
                new String[]{RecordTable.COLUMN_DATA},
                RecordTable.COLUMN_KEY + " = ? ",
                new String[]{keyEncoder.hashFor(id)},
                null, null,
                RecordTable.COLUMN_TIMESTAMP + " DESC ",
                String.valueOf(limit)
        );

        try {
        final boolean hasData = cursor.getCount() > 0;
        if (hasData) {
            while (cursor.moveToNext()) {
                scannerLogEntityList.add(
                        gson.fromJson(
                                ((StringCipher) cipher).decrypt(
                                        cursor.getString(
                                                cursor.getColumnIndex(RecordTable.COLUMN_DATA)
                                        )
                                ),
                                BeaconAttributes.class
                        )
                );
            }
        }
        } finally {
        cursor.close();
        }
        return scannerLogEntityList;
    }

}
