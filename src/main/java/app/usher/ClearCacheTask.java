/*
 * Clears the cache entry named by cacheKey through the store's service, passing along the store's
 * session. cacheKey must be set first, and it is read each time buildCompletable runs.
 */
package app.usher;

public class ClearCacheTask extends CompletableUseCase  {

    public String cacheKey;
    public final CacheStore source;

    public ClearCacheTask(TaskExecutor threadExecutor, SchedulerHolder schedulerHolder, CacheStore source) {
        super(threadExecutor, schedulerHolder);
        this.source = source;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        CacheStoreImpl store = (CacheStoreImpl) this.source;
        return store.serviceProvider.get().clearCache(this.cacheKey, store.session);
    }
}
