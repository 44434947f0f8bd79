/*
 * Loads a badge's enrollment state from the data source and, on success, stores it in the beacon
 * cache under its badgeId; errors pass through without touching the cache.
 */
package app.usher;

public class RemoteItemLoader implements ItemsRepository {
    public final CacheStore dataSource;
    public final BeaconCache store;

    public RemoteItemLoader(CacheStore dataSource, BeaconCache store) {
        this.dataSource = dataSource;
        this.store = store;
    }

    @Override
    public io.reactivex.Single<EnrollmentState> fetchItems(int badgeId) {
        return this.dataSource.observeById(badgeId).doOnSuccess(this::storeItem);
    }

    public final void storeItem(EnrollmentState user) {
        // The result is cast to BadgeSnapshot to read its badgeId, so a result of any other type
        // throws ClassCastException here.
        this.store.put(((BadgeSnapshot) user).badgeId, (BadgeSnapshot) user);
    }
}
