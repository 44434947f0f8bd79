/*
 * Wraps the EventStore from the provider in a new DelegatingRepository on each get().
 */
package app.usher;

public final class TokenCacheFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<EventStore> source;

    public TokenCacheFactory(javax.inject.Provider<EventStore> factoryProvider) {
        this.source = factoryProvider;
    }

    @Override
    public Object get() {
        return new DelegatingRepository(this.source.get());
    }
}
