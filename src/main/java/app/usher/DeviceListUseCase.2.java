package app.usher;

import java.util.List;

/**
 * Loads an Outcome for every sorted device. One forceRefresh setting applies to all of them.
 */
public class DeviceListUseCase extends RetryableObservable<List<Outcome>> {
    public SettingsStore repository;
    public SortedItemLoader idProvider;
    public boolean forceRefresh;

    public DeviceListUseCase(TaskExecutor taskExecutor, ResultScheduler scheduler,
                             SortedItemLoader idProvider, SettingsStore repository) {
        super(taskExecutor, scheduler);
        this.repository = repository;
        this.idProvider = idProvider;
    }

    /**
     * Returns this so the call can be chained before subscribing.
     */
    public DeviceListUseCase setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    @Override
    public i.c.y<List<Outcome>> createObservable() {
        return i.c.y.a(this::getDevices)
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.h_2) (i.c.h0.h_2<DefaultSettings, i.c.r_2>) this::mapDeviceItems)
                .o();
    }

    public final List<DefaultSettings> getDevices() {
        return idProvider.loadSortedItems();
    }

    /**
     * The repository is shared and reconfigured for each device. Entities must be
     * DefaultSettingsImpl.
     */
    public final i.c.r_2<Outcome> mapDeviceItems(DefaultSettings entity) {
        repository.id = ((DefaultSettingsImpl) entity).id;
        repository.forceRefresh = forceRefresh;
        return repository.createObservable().d();
    }
}
