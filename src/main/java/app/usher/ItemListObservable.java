package app.usher;

import io.reactivex.Single;
import java.util.List;

public class ItemListObservable extends BaseLoader<List<DeviceRecord>> {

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
        // Every Outcome is a DeviceRecord, and the list is built anew on each call, so it is
        // handed on as it is rather than copied.
        return (Single) repository.createObservable();
    }
}
