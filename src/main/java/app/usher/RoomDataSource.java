/*
 * Pages message entries from a repository and pushes them to a sync manager. Each load first asks
 * the repository to select a source for the timestamp, with false for the first page and true for
 * later pages, then loads from that source. dispatchPage always pushes with the clear flag set,
 * while dispatchItems lets the caller choose it.
 */
package app.usher;

import java.util.List;

public class RoomDataSource implements MessageCache, DefaultAccessCallback {
    public final ChoicePicker repository;
    public final EntrySyncManager dispatcher;

    public RoomDataSource(ChoicePicker repository, EntrySyncManager dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    public io.reactivex.Single<List<JsonModel>> loadFirstPage(int timestamp) {
        return repository.select(timestamp, false).loadFirstPage(timestamp);
    }

    public io.reactivex.Single<List<JsonModel>> loadNextPage(int timestamp) {
        return repository.select(timestamp, true).loadNextPage(timestamp);
    }

    public void dispatchPage(int timestamp, List<JsonModel> items) {
        dispatcher.pushEntries(items, timestamp, true);
    }

    public final void dispatchItems(int timestamp, List<JsonModel> items, boolean clear) {
        dispatcher.pushEntries(items, timestamp, clear);
    }
}
