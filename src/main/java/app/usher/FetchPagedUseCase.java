package app.usher;

public class FetchPagedUseCase extends RetryableObservable<Outcome> {

    public ItemOutcomeUseCase paginator;

    public int pageSize;

    public FetchPagedUseCase(TaskExecutor taskExecutor,
                             SchedulerHolder schedulerProvider,
                             ItemOutcomeUseCase pagingUseCase) {
        super(taskExecutor, schedulerProvider);
        paginator = pagingUseCase;
    }

    @Override
    public io.reactivex.Single<Outcome> createObservable()
    {
        ItemOutcomeUseCase paginator = this.paginator;
        paginator.index = pageSize;
        paginator.forceRefresh = true;
        return paginator.createObservable();
    }
}
