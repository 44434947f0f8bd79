/*
 * Dagger factory that builds a new HashedKeyGenerator from the provider's string on each get(), so
 * separate calls never share an instance.
 */
package app.usher;

public final class CacheProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<String> valueProvider;

    public CacheProviderFactory(javax.inject.Provider<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override public Object get() {
        return
            new
                HashedKeyGenerator(valueProvider.get());
    }
}
