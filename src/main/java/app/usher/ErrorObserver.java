package app.usher;

public class ErrorObserver<T> extends i.c.k0.a<T> {
    public void onUsherError(ErrorCodeException error) {
        throw null;
    }

    @Override
    public void a(Throwable e) {
        // Every error is cast to ErrorCodeException; any other Throwable fails with
        // ClassCastException here.
        this.onUsherError((ErrorCodeException) e);
    }
}
