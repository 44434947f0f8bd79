/*
 * Reads and writes a cached list of CacheItem for each organization and server. Entries are keyed
 * by the hash of the current token's serverUrl, the org id and the fixed type 2. Loading runs
 * inside a Single when it is subscribed, saving is handed to the executor, and deleting runs
 * directly on the caller's thread.
 */
package app.usher;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
    public final AccessRecordValidator database;
    public final AppMarker sessionProvider;
    public final TaskExecutor executor;

    public EventStore(AccessRecordValidator database,
                      TaskExecutor executor,
                      AppMarker sessionProvider) {
        // sessionProvider is not checked here, so a null one fails only on the first load or save.
        if (executor == null || database == null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }
        this.database = database;
        this.sessionProvider = sessionProvider;
        this.executor = executor;
    }

    public Single<List<CacheItem>> loadEvents(final int orgId) {
        return Single.create(em -> {
            // Read on subscription, so the token current at that moment decides which entry is
            // read.
            String serverUrl = sessionProvider.getCurrentToken().serverUrl;
            CacheRecord record = database.dao.find(serverUrl.hashCode(), orgId, 2);
            String json;
            List<CacheItem> events;
            // A missing record, null content, or a null converter result all give an empty list,
            // so subscribers never receive null.
            if (record != null && (json = ((CacheEntity) record).content) != null) {
                events = database.converter.fromJson(json);
            } else {
                events = null;
            }
            if (events == null) {
                events = new ArrayList<>();
            }
            em.onSuccess(events);
        });
    }

    /**
     * Returns before anything is written. The executor runs the insert, and the server URL is read
     * when the task runs, not here.
     */
    public void saveEvents(int orgId, List<CacheItem> events) {
        SaveEventsTask task = new SaveEventsTask(sessionProvider,
                database, events,
                orgId);
        executor.execute(task);
    }

    public void deleteEvent(int orgId, String serverUrl) {
        // Takes the server URL from the caller instead of the current token. dao.delete receives
        // the type before orgId, in the opposite order from find.
        database.dao.delete(serverUrl.hashCode(), 2, orgId);
    }

    public static class SaveEventsTask implements Runnable {
        public final List<CacheItem> events;
        public final int orgId;
        public final AppMarker sessionProvider;
        public final AccessRecordValidator database;

        public SaveEventsTask(AppMarker sessionProvider,
                              AccessRecordValidator database,
                              List<CacheItem> events,
                              int orgId) {
            this.sessionProvider = sessionProvider;
            this.database = database;
            this.events = events;
            this.orgId = orgId;
        }

        @Override
        public void run() {
            String serverUrl = sessionProvider.getCurrentToken().serverUrl;
            // The record uses the same key parts and type 2 as loadEvents, so a later load finds
            // it.
            CacheRecord record = database.createRecord(serverUrl.hashCode(), orgId, events, 2);
            database.dao.insert(record);
        }
    }
}
