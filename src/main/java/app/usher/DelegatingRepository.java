package app.usher;

import java.util.List;

public class DelegatingRepository implements PagedDataSource {
    public final ItemsRepository delegate;

    public DelegatingRepository(ItemsRepository delegate) {
        this.delegate = delegate;
    }

    @Override
    public io.reactivex.Single<List<CacheItem>> loadPages(int badgeId) {
        return delegate.fetchItems(badgeId);
    }
}
