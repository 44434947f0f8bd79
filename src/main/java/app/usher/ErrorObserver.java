/*
 * Casts every error to ErrorCodeException before passing it to onUsherError, so any other
 * Throwable type fails the cast.
 */
package app.usher;

public abstract class ErrorObserver<T> extends io.reactivex.observers.DisposableObserver<T> {
    public void onUsherError(ErrorCodeException error) {
        throw null;
    }

    @Override
    public void onError(Throwable e) {
        this.onUsherError((ErrorCodeException) e);
    }
}
