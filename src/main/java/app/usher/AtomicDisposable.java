/*
 * Observes a Completable and keeps its one upstream Disposable in an atomic reference, which
 * dispose and isDisposed share. onSubscribe accepts the first upstream and then calls
 * showProgress, which calls onStart. Errors are cast to ErrorCodeException and passed to
 * showError, so subclasses override showError and onStart to react.
 */
package app.usher;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public class AtomicDisposable implements CompletableObserver, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        // DisposableHelper.dispose swaps in the DISPOSED marker, so this comparison is true only
        // after dispose.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        showError((ErrorCodeException) th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce returns false when an upstream is already set, so showProgress runs at most once
        // per observer.
        if (io.reactivex.internal.util.EndConsumerHelper.setOnce(this.upstream, disposable, getClass())) {
            showProgress();
        }
    }

    public void showError(ErrorCodeException errorCodeException) {
        throw null;
    }

    public void showProgress() {
        onStart();
    }

    /**
     * Runs when the upstream is set, as showProgress does; does nothing unless a subclass says otherwise.
     */
    public void onStart() {
    }
}
