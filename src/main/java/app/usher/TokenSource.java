package app.usher;

/**
 * A push token source as the push token sync reads it: the token, and a newer one handed back.
 */
public interface TokenSource {
    void submit(String value);

    io.reactivex.Single<String> get();
}
