/*
 * Loads one page of devices: it passes its filter and page number to the review loader, then maps
 * each enrollment state in the returned list to a DeviceRecord through the badge access resolver.
 */
package app.usher;

import java.util.List;

public class DeviceListUseCase2 extends BaseLoader<List<DeviceRecord>> {
    public BadgeAccessResolver mapper;
    public ReviewLoader repository;
    public String filter;
    public int pageNumber;

    public DeviceListUseCase2(TaskExecutor executor, SchedulerHolder provider, BadgeAccessResolver mapper, ReviewLoader repository) {
        super(executor, provider);

        this.mapper = mapper;
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<List<DeviceRecord>> createObservable() {
        // filter and pageNumber are copied onto the shared repository each time an observable is
        // built, so both must be set before this call and are read only at that moment.
        this.repository.token = this.filter;
        this.repository.pendingType = this.pageNumber;

        return this.repository.createObservable()
                .flattenAsObservable(ListIdentityFunction.INSTANCE)
                .map((io.reactivex.functions.Function<EnrollmentState, DeviceRecord>) this::toDevice)
                .toList();
    }

    /**
     * Converts one enrollment entry; the resolver's result, null included, becomes the list
     * element.
     */
    public final DeviceRecord toDevice(EnrollmentState source) {
        return this.mapper.resolve(source);
    }
}
