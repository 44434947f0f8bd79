package app.usher;

public abstract class BaseLoader<T> extends BaseInteractor {

    public abstract i.c.y<T> createObservable();

    /**
     * Maps errors, runs on the task executor and delivers on the main thread. The observer is kept
     * as the disposable so it can be cancelled later.
     */
    public <S extends i.c.a0<T> & i.c.f0.b> void subscribe(S observer) {
        createObservable()
                .a((i.c.d0<T, Object>) this::retryWith)
                .b(i.c.l0.b.a(threadExecutor))
                .a(((UiSchedulerHolder) postExecution).mainThread())
                .a(observer);
        disposable = observer;
    }

    public BaseLoader(TaskExecutor threadExecutor, SchedulerHolder postExecution) {
        super(threadExecutor, postExecution);
    }

    /**
     * Turns any throwable into a source built from the executor's mapped error.
     */
    public i.c.c0<? extends T> mapError(final Throwable t) {
        return i.c.y.a(threadExecutor.mapError(t));
    }

    public final i.c.y<? extends T> retryWith(i.c.y<T> source) {
        return source.e(this::mapError);
    }
}
