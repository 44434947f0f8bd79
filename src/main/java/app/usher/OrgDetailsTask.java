/*
 * Finds the stored settings for orgId, extracts an integer id from them with IdExtractor, and
 * loads the details for that id through orgDetailsSource. The lookup runs lazily on subscription
 * and reads orgId at that moment.
 */
package app.usher;

import io.reactivex.Single;

public class OrgDetailsTask extends RetryableObservable<BaseMarker3> {
    public ItemLoader2 orgDetailsSource;
    public DeviceItemLookup orgRepository;
    public int orgId;

    public OrgDetailsTask(TaskExecutor executor, ConfigMarker5 configMarker,
                          ItemLoader2 orgDetailsSource,
                          DeviceItemLookup orgRepository) {
        super(executor, configMarker);
        this.orgDetailsSource = orgDetailsSource;
        this.orgRepository = orgRepository;
    }

    public final DefaultSettings loadOrg() {
        // A null result from findByKey makes fromCallable fail with NullPointerException.
        return orgRepository.findByKey(orgId);
    }

    public final io.reactivex.SingleSource<BaseMarker3> loadDetails(Integer siteId) {
        // The shared source is set up through itemId before its Single is created.
        orgDetailsSource.itemId = siteId;
        return orgDetailsSource.createObservable();
    }

    @Override
    public Single<BaseMarker3> createObservable() {
        return Single.fromCallable(this::loadOrg).map(IdExtractor.INSTANCE)
                .flatMap((io.reactivex.functions.Function<Integer, io.reactivex.SingleSource<BaseMarker3>>) this::loadDetails);
    }
}
