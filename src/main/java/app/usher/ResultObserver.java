package app.usher;

public abstract class ResultObserver<T> extends io.reactivex.observers.DisposableSingleObserver<T> {
    @Override
    public void onError(Throwable th) {
        onFailure((ErrorCodeException) th);
    }

    public void onFailure(ErrorCodeException errorCodeException) {
        throw null;
    }

    /**
     * A single ends with its value or its error; an observer that also waits for an empty end
     * hears nothing here.
     */
    public void onComplete() {
    }
}
