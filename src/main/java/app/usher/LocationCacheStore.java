/*
 * Caches strings in one SQLite table per badge, org and cache type, encrypting the content and the
 * save time and storing only hashes of the three integer keys. Each query builds the same
 * three-column selection from dataStore.hashFor of badgeId, orgId and cacheTypeId, so a lookup
 * finds a row only when hashFor gives the same strings it gave at save time. save chooses between
 * update and insert through hasRecord. isExpired compares the stored time with the clock's current
 * value against ttlMillis. load, read and saveEntries forward to loadValue and save under the
 * names the implemented interfaces use.
 */
package app.usher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LocationCacheStore implements UsherEventMarker, BadgeStore, BadgeStoreImpl, ItemCacheStorage, BadgeCacheDaoImpl {

    public final SQLiteDatabase database;

    public final HashedKeyGenerator dataStore;

    /**
     * Compared in isExpired with a difference of currentTimeMillis values, so it must be in that
     * method's unit.
     */
    public final long ttlMillis;

    public final RequestListener clock;

    public final ScreenMarker codec;

    public LocationCacheStore(SQLiteDatabase database, long ttlMillis, RequestListener clock,
                              HashedKeyGenerator dataStore, ScreenMarker codec) {
        this.database = database;
        this.dataStore = dataStore;
        this.ttlMillis = ttlMillis;
        this.clock = clock;
        this.codec = codec;
    }

    public boolean hasRecord(int badgeId, int orgId, int cacheTypeId) {
        String returnColumn = UsherRoomDatabaseHelper.contentColumn;
        boolean isRecordExist = false;
        String selection = UsherRoomDatabaseHelper.serverUrlHashColumn + " =? AND "
                + UsherRoomDatabaseHelper.orgIdColumn + " =? AND "
                + UsherRoomDatabaseHelper.cacheTypeIdColumn + " =? ";

        // The badgeId hash goes into the column named for the server URL hash, which is why read
        // and saveEntries pass serverUrlHash in the badgeId position.
        String[] selectionArgs = {dataStore.hashFor(badgeId), dataStore.hashFor(orgId), dataStore.hashFor(cacheTypeId)};

        // The "1" limit is enough because only the existence of a row matters here.
        Cursor cursor = database.query(UsherRoomDatabaseHelper.orgLevelCacheTable, new String[]{returnColumn},
                selection, selectionArgs, null, null, null, "1");

        if (cursor.getCount() > 0) {
            isRecordExist = true;
        }

        cursor.close();

        return isRecordExist;
    }

    public boolean isExpired(int badgeId, int orgId, int cacheTypeId) {
        String returnColumn = UsherRoomDatabaseHelper.cachedTsColumn;
        String selection = UsherRoomDatabaseHelper.serverUrlHashColumn + " =? AND "
                + UsherRoomDatabaseHelper.orgIdColumn + " =? AND "
                + UsherRoomDatabaseHelper.cacheTypeIdColumn + " =? ";

        String[] selectionArgs = {dataStore.hashFor(badgeId), dataStore.hashFor(orgId), dataStore.hashFor(cacheTypeId)};

        Cursor cursor = database.query(UsherRoomDatabaseHelper.orgLevelCacheTable, new String[]{returnColumn},
                selection, selectionArgs, null, null, null);

        // With no matching row the save time stays 0, so a key that was never saved counts as
        // expired whenever the current clock value exceeds ttlMillis.
        long cacheTimeMillis = 0L;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String encryptedCacheTimeMillis = cursor.getString(cursor.getColumnIndex(returnColumn));
            cacheTimeMillis = Long.valueOf(((StringCipher) codec).decrypt(encryptedCacheTimeMillis));
        }

        cursor.close();

        // Example: ttlMillis 3600, saved at 10000 and now 12000 gives 3600 < 2000, which is false,
        // so not expired; at 13601 the gap is 3601 and the entry is expired. A gap of exactly
        // ttlMillis is not yet expired.
        return ttlMillis < (currentTimeMillis() - cacheTimeMillis);
    }

    public void save(int badgeId, String content, int orgId, int cacheTypeId) {
        if (hasRecord(badgeId, orgId, cacheTypeId)) {
            ContentValues values = new ContentValues();
            values.put(UsherRoomDatabaseHelper.contentColumn, ((StringCipher) codec).encrypt(content));
            // The cache type hash is written again with the same value the where clause matches;
            // the key columns stay unchanged while the content and time are renewed.
            values.put(UsherRoomDatabaseHelper.cacheTypeIdColumn, dataStore.hashFor(cacheTypeId));
            values.put(UsherRoomDatabaseHelper.cachedTsColumn, ((StringCipher) codec).encrypt(String.valueOf(currentTimeMillis())));

            String where = UsherRoomDatabaseHelper.serverUrlHashColumn + " =? AND "
                    + UsherRoomDatabaseHelper.orgIdColumn + " =? AND "
                    + UsherRoomDatabaseHelper.cacheTypeIdColumn + " =?";

            String[] whereArgs = {dataStore.hashFor(badgeId), dataStore.hashFor(orgId), dataStore.hashFor(cacheTypeId)};

            database.update(UsherRoomDatabaseHelper.orgLevelCacheTable, values, where, whereArgs);
        } else {
            // Only the insert path catches and logs exceptions; an exception from the update path
            // reaches the caller.
            try {
                ContentValues values = new ContentValues();
                values.put(UsherRoomDatabaseHelper.serverUrlHashColumn, dataStore.hashFor(badgeId));
                values.put(UsherRoomDatabaseHelper.orgIdColumn, dataStore.hashFor(orgId));
                values.put(UsherRoomDatabaseHelper.cacheTypeIdColumn, dataStore.hashFor(cacheTypeId));
                values.put(UsherRoomDatabaseHelper.cachedTsColumn, ((StringCipher) codec).encrypt(String.valueOf(currentTimeMillis())));
                values.put(UsherRoomDatabaseHelper.contentColumn, ((StringCipher) codec).encrypt(content));

                database.insert(UsherRoomDatabaseHelper.orgLevelCacheTable, null, values);
            } catch (Exception ex) {
                timber.log.Timber.e(ex);
            }
        }
    }

    public String loadValue(int badgeId, int orgId, int cacheTypeId) {
        String returnColumn = UsherRoomDatabaseHelper.contentColumn;
        String selection = UsherRoomDatabaseHelper.serverUrlHashColumn + " =? AND "
                + UsherRoomDatabaseHelper.orgIdColumn + " =? AND "
                + UsherRoomDatabaseHelper.cacheTypeIdColumn + " =? ";

        String[] selectionArgs = {dataStore.hashFor(badgeId), dataStore.hashFor(orgId), dataStore.hashFor(cacheTypeId)};

        String encryptedResponse = null;

        Cursor cursor = database.query(UsherRoomDatabaseHelper.orgLevelCacheTable, new String[]{returnColumn},
                selection, selectionArgs, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            encryptedResponse = cursor.getString(cursor.getColumnIndex(returnColumn));
        }

        cursor.close();
        // decrypt receives null when no row matches, so the result for a missing key depends on
        // StringCipher's handling of null.
        return ((StringCipher) codec).decrypt(encryptedResponse);
    }

    /**
     * The cached content for the three keys, as loadValue reads it.
     */
    public String load(int badgeId, int orgId, int cacheTypeId) {
        return loadValue(badgeId, orgId, cacheTypeId);
    }

    /**
     * Returns the clock's getNtpTimeSeconds value; clock must be an NtpClock. Both save and
     * isExpired use this method, so stored and current times share one unit.
     */
    public final long currentTimeMillis() {
        return ((NtpClock) clock).getNtpTimeSeconds();
    }

    /**
     * The cached content under the server-URL hash, id and cache type, as loadValue reads it.
     */
    @Override
    public String read(int serverUrlHash, int id, int cacheTypeId) {
        return loadValue(serverUrlHash, id, cacheTypeId);
    }

    /**
     * save as the push item repository names it.
     */
    @Override
    public void saveEntries(int serverUrlHash, String content, int orgId, int cacheTypeId) {
        save(serverUrlHash, content, orgId, cacheTypeId);
    }
}
