package app.usher;

/**
 * The page sources PageLoader picks from: the live repository, the throttled loader used while
 * the access window is closed, and the cached pages, with the cache store and beacon cache that
 * decide between them.
 */
public class LocationSource {

    public final CacheStore cacheStore;
    public final ItemsRepository throttledItems;
    public final ItemsRepository liveItems;
    public final ItemsRepository cachedItems;
    public final BeaconCache beaconCache;

    public LocationSource(CacheStore cacheStore, RemoteItemLoader throttledItems, ReadingRepositoryImpl liveItems,
                          DelegatingPageSource cachedItems, BeaconCache beaconCache) {
        this.cacheStore = cacheStore;
        this.throttledItems = throttledItems;
        this.liveItems = liveItems;
        this.cachedItems = cachedItems;
        this.beaconCache = beaconCache;
    }
}
