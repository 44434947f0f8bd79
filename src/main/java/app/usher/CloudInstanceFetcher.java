/*
 * Completes once the settings store, pointed at retryCount, delivers its result and that result
 * has gone to the validator with false as the second argument; the value itself is dropped.
 */
package app.usher;

public class CloudInstanceFetcher extends CompletableUseCase {
    public final SettingsStore repository;
    public final ActionValidator cache;
    /**
     * Read only when buildCompletable runs, so it must be set before the completable is built.
     */
    public int retryCount;

    public CloudInstanceFetcher(TaskExecutor taskExecutor, SchedulerHolder scheduler, SettingsStore repository,
                                ActionValidator cache) {
        super(taskExecutor, scheduler);
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        repository.withIndex(retryCount);
        return repository.createObservable().doOnSuccess(this::storeResult).ignoreElement();
    }
    
    public final void storeResult(Outcome record) {
        cache.validate(record, false);
    }
}
