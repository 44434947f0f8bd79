/*
 * A base class for Maybe-based tasks. Subclasses supply buildSource, and execute runs that source
 * on a scheduler built from threadExecutor and delivers results on the main thread. Any error
 * first passes through wrapErrors, which swaps it for the ErrorCodeException that
 * threadExecutor.mapError returns.
 */
package app.usher;

public abstract class ErrorHandlingTask<T> extends BaseInteractor {

  public ErrorHandlingTask(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread) {
    super(threadExecutor, postExecutionThread);
  }

  public abstract io.reactivex.Maybe<T> buildSource();

  /**
   * The source under the name the push classifier builds it by.
   */
  public io.reactivex.Maybe<T> buildObservable() {
    return buildSource();
  }

  public <S extends io.reactivex.MaybeObserver<T> & io.reactivex.disposables.Disposable> void execute(S subscriber) {
    this.buildSource()
        .compose(this::wrapErrors)
        .subscribeOn(io.reactivex.schedulers.Schedulers.from(this.threadExecutor))
        .observeOn(((MainSchedulerProvider) this.postExecution).mainThread())
        .subscribe(subscriber);
    // The subscriber is kept as the task's disposable only after subscribing, so a later
    // subscriber replaces any earlier one.
    this.disposable = ((io.reactivex.disposables.Disposable) subscriber);
  }

  /**
   * The form Usher's init runs it by.
   */
  public <S extends io.reactivex.MaybeObserver<T> & io.reactivex.disposables.Disposable> void attach(S subscriber) {
    execute(subscriber);
  }

  public final io.reactivex.Maybe<? extends T> wrapErrors(io.reactivex.Maybe<T> observable) {
    return observable.onErrorResumeNext(exception -> {
      // If mapError returns null, requireNonNull throws instead of emitting a mapped error.
      ErrorCodeException serverException = threadExecutor.mapError(exception);
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(serverException, "exception is null");
      return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeError(serverException));
    });
  }

}
