/*
 * Base class for use cases that emit an Observable. Subclasses supply buildSource. execute
 * replaces any error with the ErrorCodeException from threadExecutor.mapError, subscribes on a
 * scheduler backed by threadExecutor and delivers results on the main thread. The observer is kept
 * in disposable so the subscription can be reached later.
 */
package app.usher;

import java.util.concurrent.Callable;

public abstract class ErrorHandlingUseCase<T> extends BaseInteractor {
    public ErrorHandlingUseCase(TaskExecutor taskExecutor,
                                ConfigMarker5 configMarker) {
        super(taskExecutor, configMarker);
    }

    public abstract io.reactivex.Observable<T> buildSource();

    public final io.reactivex.Observable<? extends T> mapErrors(io.reactivex.Observable<T> source) {
        // Every upstream error is swapped for the mapped ErrorCodeException. A null from mapError
        // fails at requireNonNull instead of being emitted.
        return source.onErrorResumeNext(t -> {
            ErrorCodeException error = threadExecutor.mapError(t);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(error, "e is null");
            Callable callable = io.reactivex.internal.functions.Functions.justCallable(error);
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "errorSupplier is null");
            return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableError(callable));
        });
    }

    public <S extends io.reactivex.Observer<T> & io.reactivex.disposables.Disposable> void execute(S observer) {
        buildSource()
                .compose((io.reactivex.ObservableTransformer) this::mapErrors)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(threadExecutor))
                .observeOn(((MainSchedulerProvider) postExecution).mainThread())
                .subscribe(observer);
        // This runs after subscribe and overwrites any observer stored here earlier.
        this.disposable = observer;
    }

    /**
     * The form the location tracking service runs it by.
     */
    public <S extends io.reactivex.Observer<T> & io.reactivex.disposables.Disposable> void subscribe(S observer) {
        execute(observer);
    }
}
