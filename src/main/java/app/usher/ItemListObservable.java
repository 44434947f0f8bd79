package app.usher;

import io.reactivex.Single;
import java.util.List;

public class ItemListObservable extends RetryableObservable<List<DeviceRecord>> {

    public DeviceListUseCase3 repository;

    public ItemListObservable(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, DeviceListUseCase3 repository) {
        super(taskExecutor, schedulerHolder);
        this.repository = repository;
    }

    @Override
    public Single<List<DeviceRecord>> createObservable() {
        // Sets the flag on the repository itself and never resets it, so later users of the same
        // repository also see true.
        repository.forceRefresh = true;
        return repository.createObservable().<List<DeviceRecord>>map(java.util.ArrayList::new);
    }
}
