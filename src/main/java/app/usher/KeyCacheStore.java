/*
 * Caches key lists in a DAO under the hash of the current server URL, an int index, and a constant
 * type of 3. Reads run when the returned Single is subscribed and give an empty list when nothing
 * is stored. Writes are queued on the executor and read the server URL only when they run, so a
 * server change in between stores the keys under the new URL.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class KeyCacheStore {
    public final AccessRecordValidator database;
    public DataSource currentUser;
    public final TaskExecutor executor;

    public KeyCacheStore(AccessRecordValidator database, DataSource currentUser, TaskExecutor executor) {
        // A null executor or database is rejected here, but a null currentUser is accepted.
        if (executor == null || database == null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }
        this.database = database;
        this.currentUser = currentUser;
        this.executor = executor;
    }

    /**
     * Deletes using the hash of the given string, not the current server URL, together with the
     * constant 3 and the index.
     */
    public void removeKeyFromCache(int i, String str) {
        ((UsherDao) this.database.repository).deleteEntry(str.hashCode(), 3, i);
    }

    /**
     * The server URL is read at subscription time. A missing record, or a record with null
     * content, yields an empty list, so subscribers never get null.
     */
    public io.reactivex.Single<List<CacheItem>> loadKeysFromCache(int index) {
        return io.reactivex.Single.create((io.reactivex.SingleOnSubscribe<List<CacheItem>>) emitter -> {
            int hashCode = ((ServerConfig2) ((ServerTokenRepository) currentUser).getCurrentToken()).serverUrl.hashCode();
            AccessRecordValidator database = this.database;
            CacheConfig record = ((UsherDao) database.repository).findEntry(hashCode, index, 3);
            String content;
            List<CacheItem> list;
            if (record != null && (content = ((CacheEntity) record).content) != null) {
                list = database.builder.parseKeys(content);
            } else {
                list = null;
            }
            List result = list == null ? new ArrayList<>() : list;
            ((io.reactivex.SingleEmitter) emitter).onSuccess(result);
        });
    }

    public void saveKeysAsync(int i, List<CacheItem> list) {
        // Returns at once; the record is built and saved later on the executor thread.
        this.executor.execute(new SaveKeysTask(this.currentUser, this.database, list, i));
    }

    public class SaveKeysTask implements Runnable {
        public final List<CacheItem> keys;
        public final int maxCount;
        public final AccessRecordValidator store;
        public final DataSource user;

        public SaveKeysTask(DataSource user, AccessRecordValidator store, List<CacheItem> keys, int maxCount) {
            this.store = store;
            this.user = user;
            this.keys = keys;
            this.maxCount = maxCount;
        }

        @Override
        public void run() {
            // The int given to saveKeysAsync is passed to createRecord right after the URL hash,
            // the same position where loadKeysFromCache passes its index to findEntry.
            CacheConfig record = this.store.createRecord(((ServerConfig2) ((ServerTokenRepository) this.user).getCurrentToken()).serverUrl.hashCode(), this.maxCount, this.keys, 3);
            ((UsherDao) this.store.repository).saveEntry(record);
        }
    }
}
