/*
 * Loads the device record for the requested badge, or fails with a status error for the
 * organisation when the badge is unknown, then asks the key service to use the key. A KeyParam
 * must be set through setRequest before subscribing. The multi-key call is chosen when a resource
 * id is present.
 */
package app.usher;

import io.reactivex.Single;

public class KeySyncUseCase extends BaseLoader<Pair2<Boolean, String>> {
    public RequestConfig request;
    public final KeyRepository api;
    public final ItemLoader2 store;
    public final DeviceItemLookup lookup;
    public final PolicyLoader keyWriter;

    public KeySyncUseCase(TaskExecutor executor, SchedulerHolder scheduler, KeyRepository api, ItemLoader2 store, DeviceItemLookup lookup, PolicyLoader keyWriter) {
        super(executor, scheduler);
        this.api = api;
        this.store = store;
        this.lookup = lookup;
        this.keyWriter = keyWriter;
    }

    /**
     * Returns this so the call can be chained into createObservable.
     */
    public KeySyncUseCase setRequest(RequestConfig request) {
        this.request = request;
        return this;
    }

    public final DeviceRecord loadKey() {
        // An unknown badge loads the organisation's item and throws it inside a
        // ServiceStatusException, so the Single fails and no key call is made.
        if (lookup.findByKey(((KeyParam) request).badgeId) != null) {
            // Both fields are set on the shared loader just before it builds its observable, so it
            // loads this badge without forcing a reload.
            keyWriter.pageIndex = ((KeyParam) request).badgeId;
            keyWriter.forceReload = false;
            return (DeviceRecord) keyWriter.createObservable().blockingGet();
        }
        int orgId = ((KeyParam) request).orgId;
        store.itemId = orgId;
        throw new ServiceStatusException(orgId, store.createObservable().blockingGet());
    }

    @Override
    public Single<Pair2<Boolean, String>> createObservable() {
        // fromCallable defers the blocking lookups until subscription and turns the thrown
        // exception into an error of the Single.
        return Single.fromCallable(this::loadKey).flatMap(device -> {
            if (((KeyParam) request).resourceId != null) {
                KeyParam request = (KeyParam) this.request;
                KeyRepositoryImpl repository = (KeyRepositoryImpl) api;
                return repository.service.get().useMultiKey(request.keyId, request.resourceId, request.badgeId)
                        .map(response -> repository.parseResponse(response))
                        .map(response -> repository.toResult(response));
            } else {
                KeyParam request = (KeyParam) this.request;
                KeyRepositoryImpl repository = (KeyRepositoryImpl) api;
                return repository.service.get().useKey(request.keyId, request.badgeId)
                        .map(response -> repository.parseResponse(response))
                        .map(response -> repository.toResult(response));
            }
        });
    }
}
