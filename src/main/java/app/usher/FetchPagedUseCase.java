/*
 * Fetches one outcome through a shared ItemOutcomeUseCase, forcing a refresh each time.
 */
package app.usher;

public class FetchPagedUseCase extends RetryableObservable<Outcome> {

    public ItemOutcomeUseCase paginator;

    public int pageSize;

    public FetchPagedUseCase(TaskExecutor taskExecutor,
                             ConfigMarker5 schedulerProvider,
                             ItemOutcomeUseCase pagingUseCase) {
        super(taskExecutor, schedulerProvider);
        paginator = pagingUseCase;
    }

    /**
     * The badge whose outcome the next fetch loads.
     */
    public FetchPagedUseCase setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public io.reactivex.Single<Outcome> createObservable()
    {
        ItemOutcomeUseCase paginator = this.paginator;
        // The paginator is shared, so its index and forceRefresh are overwritten on every call
        // with the current pageSize and true before delegating.
        paginator.index = pageSize;
        paginator.forceRefresh = true;
        return paginator.createObservable();
    }
}
