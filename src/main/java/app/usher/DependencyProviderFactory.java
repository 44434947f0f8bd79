/*
 * Builds a new DelegatingStreamSource around the repository from its provider on every get call.
 * Nothing is cached between calls.
 */
package app.usher;

public final class DependencyProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CachedItemRepository> dependencyProvider;

    @Override
    public Object get() {
        return new DelegatingStreamSource(dependencyProvider.get());
    }

    public DependencyProviderFactory(javax.inject.Provider<CachedItemRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }
}
