/*
 * Base Maybe observer that keeps its upstream Disposable in an AtomicReference, sends errors to
 * handleFailure and completion to onFinish, and leaves onSuccess to subclasses. dispose,
 * isDisposed and onSubscribe all act on that one reference.
 */
package app.usher;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ErrorAwareObserver<T> implements io.reactivex.MaybeObserver<T>, io.reactivex.disposables.Disposable {
   public final AtomicReference<io.reactivex.disposables.Disposable> upstream = new AtomicReference<>();

   @Override
   public void onError(Throwable error) {
      // The source must signal only ErrorCodeException, because any other Throwable fails this
      // cast before handleFailure runs.
      this.handleFailure((ErrorCodeException) error);
   }

   @Override
   public final void dispose() {
      io.reactivex.internal.disposables.DisposableHelper.dispose(this.upstream);
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
      // setOnce keeps the first Disposable; a later one is disposed and reported through RxJava's
      // plugin error handler.
      io.reactivex.internal.util.EndConsumerHelper.setOnce(this.upstream, disposable, this.getClass());
   }

   @Override
   public final boolean isDisposed() {
      boolean disposed;
      if (this.upstream.get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
         disposed = true;
      } else {
         disposed = false;
      }

      return disposed;
   }

   @Override
   public void onComplete() {
      onFinish();
   }

   /**
    * Runs when the source completes without a value.
    */
   public void onFinish() {
   }

   public void handleFailure(ErrorCodeException error) {
      throw null;
   }
}
