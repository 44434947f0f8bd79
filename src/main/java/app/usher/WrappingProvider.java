/*
 * A Dagger factory that wraps whatever the delegate provider returns in a new UseCaseWrapper on
 * every get().
 */
package app.usher;

public final class WrappingProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<ResponseCache> delegate;

    public WrappingProvider(javax.inject.Provider<ResponseCache> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return new UseCaseWrapper(this.delegate.get());
    }
}
