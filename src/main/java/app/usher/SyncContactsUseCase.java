/*
 * Loads routes for every id the user provider emits and caches each route's uuid-to-id pair in the
 * local store. createObservable fans each id out to loadItem and merges the results into one list.
 * saveAll then runs as a side effect before the list is delivered. An error from any page load
 * fails the whole Single, so nothing gets saved.
 */
package app.usher;

import java.util.List;

public class SyncContactsUseCase extends BaseLoader<List<Route>> {
    public Listener repository;
    public ItemListProvider userProvider;
    public ConfigMarker3 localStore;

    public SyncContactsUseCase(TaskExecutor executor, SchedulerHolder provider, Listener repository, ItemListProvider userProvider, ConfigMarker3 localStore) {
        super(executor, provider);
        this.repository = repository;
        this.userProvider = userProvider;
        this.localStore = localStore;
    }

    @Override
    public io.reactivex.Single<List<Route>> createObservable() {
        // flatMap merges the inner streams as they emit, so the list order can differ from the id
        // order.
        return this.userProvider.createObservable().flattenAsObservable(IdListFlattener.INSTANCE).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.Observable>) this::loadItem).toList().doOnSuccess((io.reactivex.functions.Consumer<List>) this::saveAll);
    }

    public final io.reactivex.Observable<Route> loadItem(Integer badgeId) {
        int intValue = badgeId;
        // Both casts assume concrete types: the repository must be a BadgeStreamSource, or a
        // ClassCastException ends the load.
        return ((BadgeStreamSource) this.repository).loadPage(intValue).flattenAsObservable(ListCaster.INSTANCE);
    }

    public final void saveAll(List<Route> peopleList) {
        // Each entry is written with addValue keyed by uuid. Every route must be a BeaconEntity,
        // and the store must be a TokenStore.
        for (Route people : peopleList) {
            ((TokenStore) this.localStore).addValue(((BeaconEntity) people).uuid, ((BeaconEntity) people).id);
        }
    }

    /**
     * The form the location tracking manager builds it by.
     */
    public SyncContactsUseCase(TaskExecutor executor, PostExecutionThread thread, Listener repository,
            ItemListProvider userProvider, ConfigMarker3 localStore) {
        // The thread object must also be a SchedulerHolder, or the cast throws.
        this(executor, (SchedulerHolder) thread, repository, userProvider, localStore);
    }
}
