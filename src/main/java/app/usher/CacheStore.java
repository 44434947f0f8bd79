package app.usher;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Page cache with a memory layer and an SQLite layer. Rows are keyed by id and by a hash of the
 * current server URL.
 */
public class CacheStore {

    public final AccessRecordValidator database;
    public final AppMarker keyProvider;
    public final TaskExecutor executor;
    public final BeaconCache memoryCache;
    /**
     * {@link #keyProvider} under the name the consumed-data remover reads: the server token store.
     */
    public final AppMarker session;

    public CacheStore(TaskExecutor executor,
               AppMarker keyProvider,
               AccessRecordValidator database,
               BeaconCache memoryCache) {
        this.executor = executor;
        this.keyProvider = keyProvider;
        this.database = database;
        this.memoryCache = memoryCache;
        this.session = keyProvider;
    }

    /**
     * Returns null when no row exists or the row has no content. The trailing 1 matches the value
     * StoreTask saves with.
     */
    public final EnrollmentState load(int id,  int key) {
        EnrollmentState page = null;

        // If available - load from local database
        CacheConfig entity = ((SqliteRecordDao) database.dao).query(key, id, 1);
        if ((entity != null) && (((CacheEntity) entity).content != null)) {
            page = database.converter.gson.fromJson(((CacheEntity) entity).content, EnrollmentState.class);
        }
        return page;
    }

    public final void save(EnrollmentState page) {
        // Save to memory cache as well
        memoryCache.put(((BadgeSnapshot) page).badgeId, page);
    }

    /**
     * The server URL hash is part of the database key, so a lookup only finds rows saved under the
     * same server URL.
     */
    public final int keyHash() {
        return ((ServerEntry) ((ServerTokenRepository) keyProvider).getCurrentToken()).serverUrl.hashCode();
    }

    public final int currentUserHash() {
        return keyHash();
    }

    /**
     * Loads the page stored under the given id for the current server
     * @param key id of the page to load
     * @return single value emitting the loaded page
     */
    public Single<EnrollmentState> observeById(final int key) {
        // Let's fill the data - first let's check the local DB
        return Single.zip(Single.just(Integer.valueOf(key)), Single.fromCallable((Callable<Integer>) this::keyHash),
                        this::load)
                .doOnSuccess(this::save);
    }

    /**
     * Stores the page in memory and saves it to the local database in the background
     * @param id id to store the page under
     * @param page page to store
     */
    public void store(final int id,  final EnrollmentState page) {
        // Only the memory cache is current when this returns; the database row is written later on
        // the executor.
        memoryCache.put(id, page);
        // Asynchronously store to database
        executor.execute(new StoreTask(database,page, keyHash()));
    }

    /**
     * Deletes rows matching key's hash and status, then drops the same entry from memory.
     */
    public void remove(final String key, final int status) {
        // Extract hashcode
        final int hashcode = (key).hashCode();
        UsherDao dao = (UsherDao) database.dao;
        SQLiteDatabase db = dao.database;
        try {
            String where = CacheTable.COLUMN_KEY + " =? AND " + CacheTable.COLUMN_STATUS + " =?";
            String[] args = {dao.converter.asString(hashcode), dao.converter.asString(status)};
            db.delete(CacheTable.TABLE_NAME, where, args);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        // Now remove the value from cache
        memoryCache.remove(key, status);
    }

    /**
     * {@link Runnable} task that saves the page to local database
     */
    public class StoreTask implements Runnable {
        public final AccessRecordValidator database;
        public final EnrollmentState page;
        public final int key;

        public StoreTask(final AccessRecordValidator database, final EnrollmentState page, int key) {
            this.database = database;
            this.page = page;
            this.key = key;
        }

        @Override
        public void run() {
            RecordDao dao = database.dao;
            // key was computed when the task was created, so the row belongs to the server current
            // at store time, not at run time.
            CacheConfig record = database.createRecord(key, ((BadgeSnapshot) page).badgeId, page, 1);
            ((SqliteRecordDao) dao).insert(record);
        }
    }

}
