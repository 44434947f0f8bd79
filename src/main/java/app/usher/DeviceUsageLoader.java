/*
 * Retryable single-result task whose work is fetching the current location from the repository.
 * The repository must be a DefaultTagged, or the cast fails when the Single is created.
 */
package app.usher;

public class DeviceUsageLoader extends RetryableObservable<SortOrder> {
    public Tagged repository;

    public DeviceUsageLoader(TaskExecutor taskExecutor, PostExecutionThread postExecutionThread, Tagged repository) {
        super(taskExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<SortOrder> createObservable() {
        return ((DefaultTagged) repository).fetchCurrentLocation();
    }
}
