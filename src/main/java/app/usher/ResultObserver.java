package app.usher;

public abstract class ResultObserver<T> extends io.reactivex.observers.DisposableSingleObserver<T> {
    @Override
    public void onError(Throwable th) {
        onFailure((ErrorCodeException) th);
    }

    public void onFailure(ErrorCodeException errorCodeException) {
        throw null;
    }
}
