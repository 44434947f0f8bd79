package app.usher;

public class ResultObserver<T> extends i.c.k0.b<T> {
    @Override
    public void a(Throwable th) {
        onFailure((ErrorCodeException) th);
    }

    public void onFailure(ErrorCodeException errorCodeException) {
        throw null;
    }
}
