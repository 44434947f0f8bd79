package app.usher;

public abstract class RetryableObservable<T> extends BaseInteractor {

    public abstract io.reactivex.Single<T> createObservable();

    /**
     * The source, for callers that subscribe to it or block on it themselves.
     */
    /**
     * createObservable under the name the beacon monitor's use cases call.
     */
    public io.reactivex.Single<T> buildSingle() {
        return createObservable();
    }

    public io.reactivex.Single<T> load() {
        return createObservable();
    }

    /**
     * Maps errors, runs on the task executor and delivers on the main thread. The observer is kept
     * as the disposable so it can be cancelled later.
     */
    public <S extends io.reactivex.SingleObserver<T> & io.reactivex.disposables.Disposable> void execute(S observer) {
        createObservable()
                .compose((io.reactivex.SingleTransformer) this::retryWith)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(threadExecutor))
                .observeOn(((MainSchedulerProvider) postExecution).mainThread())
                .subscribe(observer);
        disposable = observer;
    }

    /**
     * The form some presenters run it by.
     */
    public <S extends io.reactivex.SingleObserver<T> & io.reactivex.disposables.Disposable> void attach(S observer) {
        execute(observer);
    }

    public RetryableObservable(TaskExecutor threadExecutor, SchedulerHolder postExecution) {
        super(threadExecutor, postExecution);
    }

    /**
     * The use cases that name the post-execution thread ConfigMarker5 or PostExecutionThread; it
     * is the same main-thread scheduler.
     */
    public RetryableObservable(TaskExecutor threadExecutor, ConfigMarker5 postExecution) {
        super(threadExecutor, postExecution);
    }

    /**
     * Turns any throwable into a source built from the executor's mapped error.
     */
    public io.reactivex.SingleSource<? extends T> mapError(final Throwable t) {
        return io.reactivex.Single.error(threadExecutor.mapError(t));
    }

    public final io.reactivex.Single<? extends T> retryWith(io.reactivex.Single<T> source) {
        return source.onErrorResumeNext(this::mapError);
    }

    /**
     * The form the location tracking service runs it by.
     */
    public <S extends io.reactivex.SingleObserver<T> & io.reactivex.disposables.Disposable> void subscribe(S observer) {
        execute(observer);
    }
}
