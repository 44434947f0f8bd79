/*
 * Loads the stored device entries and fetches one Outcome for each, collecting the results into a
 * single list. The entry list is split into single entries; for each one mapDeviceItems sets the
 * shared repository's index to the entry's badgeId and copies forceRefresh before subscribing to
 * it. setForceRefresh must therefore be called before subscribing, since the flag is read as each
 * entry is mapped. flatMap merges the inner streams as they emit, so the result order need not
 * match the entry order.
 */
package app.usher;

import java.util.List;

public class DeviceListUseCase3 extends RetryableObservable<List<Outcome>> {
    public ItemOutcomeUseCase repository;
    public SortedItemLoader idProvider;
    public boolean forceRefresh;

    public DeviceListUseCase3(TaskExecutor taskExecutor, SchedulerHolder scheduler,
                             SortedItemLoader idProvider, ItemOutcomeUseCase repository) {
        super(taskExecutor, scheduler);
        this.repository = repository;
        this.idProvider = idProvider;
    }

    public DeviceListUseCase3 setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    @Override
    public io.reactivex.Single<List<Outcome>> createObservable() {
        // fromCallable defers loading the device list until subscription, so the list reflects the
        // store at that moment, not when the stream was built.
        return io.reactivex.Single.fromCallable(this::getDevices)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<DefaultSettings, io.reactivex.Observable>) this::mapDeviceItems)
                .toList();
    }

    public final List<DefaultSettings> getDevices() {
        return idProvider.loadSortedItems();
    }

    /**
     * The repository is shared and reconfigured for each device. Entities must be
     * BadgeIdOrgIdEntity.
     */
    public final io.reactivex.Observable<Outcome> mapDeviceItems(DefaultSettings entity) {
        // An entry of another type throws ClassCastException here, which errors the whole list
        // rather than skipping that device.
        repository.index = ((BadgeIdOrgIdEntity) entity).badgeId;
        repository.forceRefresh = forceRefresh;
        return repository.createObservable().toObservable();
    }

    /**
     * The refresh flag and the load, under the names the widget list's key loader calls.
     */
    public DeviceListUseCase3 setFetchFromServer(boolean fetchFromServer) {
        return setForceRefresh(fetchFromServer);
    }

    /**
     * Builds a new stream on each call; nothing is loaded until it is subscribed.
     */
    public io.reactivex.Single<List<Outcome>> loadBadges() {
        return createObservable();
    }
}
