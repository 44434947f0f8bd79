package app.usher;

/**
 * The badge list cache as the password hint screen names it; every {@link Callback} is one.
 */
public interface ApiClient {
}
