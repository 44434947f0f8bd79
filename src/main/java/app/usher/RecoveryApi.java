package app.usher;

/**
 * The badge recovery e-mail request as the badge recovery screen names it.
 */
public class RecoveryApi extends CacheStoreImpl {
    public RecoveryApi(TaskExecutor executor, AppMarker keyProvider, AccessRecordValidator database, BeaconCache memoryCache, javax.inject.Provider<BadgeApi> serviceProvider, String session) {
        super(executor, keyProvider, database, memoryCache, serviceProvider, session);
    }
}
