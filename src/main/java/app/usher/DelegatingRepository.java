/*
 * Answers loadPages with the event store's loadEvents for the same badge id and returns that
 * result unchanged.
 */
package app.usher;

import java.util.List;

public class DelegatingRepository implements PagedDataSource {
    public final EventStore delegate;

    public DelegatingRepository(EventStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public io.reactivex.Single<List<CacheItem>> loadPages(int badgeId) {
        return delegate.loadEvents(badgeId);
    }
}
