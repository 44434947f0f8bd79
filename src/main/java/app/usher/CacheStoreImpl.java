package app.usher;

/**
 * The badge recovery e-mail request as ClearCacheTask reads it: the server API that mails the
 * recovery link, and this app's link scheme (session) the link is built with. Its own session
 * stands in front of {@link CacheStore#session} for readers typed CacheStoreImpl.
 */
public class CacheStoreImpl extends CacheStore {
    public final javax.inject.Provider<BadgeApi> serviceProvider;
    public final String session;

    public CacheStoreImpl(TaskExecutor executor,
                          AppMarker keyProvider,
                          AccessRecordValidator database,
                          BeaconCache memoryCache,
                          javax.inject.Provider<BadgeApi> serviceProvider,
                          String session) {
        super(executor, keyProvider, database, memoryCache);
        this.serviceProvider = serviceProvider;
        this.session = session;
    }
}
