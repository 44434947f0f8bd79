package app.usher;

public class DeviceUsageLoader extends RetryableObservable<OrgSettings> {
    public Tagged repository;

    public DeviceUsageLoader(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, Tagged repository) {
        super(taskExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<OrgSettings> createObservable() {
        // Delegates entirely to the repository's fetchCurrentLocation and adds nothing.
        return ((DefaultTagged) repository).fetchCurrentLocation();
    }
}
