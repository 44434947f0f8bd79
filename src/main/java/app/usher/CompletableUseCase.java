package app.usher;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.schedulers.Schedulers;

public abstract class CompletableUseCase extends BaseInteractor {

  /**
   * The bound S extends Disposable, which lets the observer be kept in disposable. Every error
   * first passes through toErrorCompletable.
   */
  public <S extends CompletableObserver & Disposable> void attach(S completableObserver) {
    buildCompletable()
        .onErrorResumeNext(this::toErrorCompletable)
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(((MainSchedulerProvider) postExecution).mainThread())
        .subscribe(completableObserver);

    disposable = completableObserver;
  }

  /**
   * The form most callers run it by.
   */
  public <S extends CompletableObserver & Disposable> void execute(S completableObserver) {
    attach(completableObserver);
  }

  /**
   * Builds the {@code Completable} this use case runs.
   *
   * @return the {@code Completable} to run
   */
  public abstract Completable buildCompletable();

  /**
   * Maps errors of the given {@code Completable} to an error {@code Completable}.
   *
   * @param completable the {@code Completable} to wrap
   * @return the {@code Completable} with error mapping
   */
  public final Completable handleErrors(Completable completable) {
    return completable.onErrorResumeNext(this::toErrorCompletable);
  }

  public CompletableUseCase(TaskExecutor threadExecutor, ConfigMarker5 postExecution) {
    super(threadExecutor, postExecution);
  }

  /**
   * Maps any throwable to an ErrorCodeException through threadExecutor. A null mapping throws
   * NullPointerException with the message "error is null".
   */
  public Completable toErrorCompletable(final Throwable throwable) {
    final ErrorCodeException errorCodeException = threadExecutor.mapError(throwable);
    ObjectHelper.requireNonNull(errorCodeException, "error is null");
    Completable errorCompletable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new CompletableError(errorCodeException));
    return errorCompletable;
  }
}
