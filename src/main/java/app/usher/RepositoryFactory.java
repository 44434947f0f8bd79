/*
 * Dagger factory building a new UsherCodeSource on each get from the BadgeApi provider and a
 * ResponseCache taken from its provider at call time.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<UsherCodeSource> {

    public final Provider<BadgeApi> sourceProvider;
    public final Provider<ResponseCache> clientProvider;

    public RepositoryFactory(Provider<BadgeApi> sourceProvider, Provider<ResponseCache> clientProvider) {
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public UsherCodeSource get() {
        // sourceProvider is passed as the provider itself, not resolved here, unlike
        // clientProvider.
        return new UsherCodeSource(
                sourceProvider,
                clientProvider.get());
    }

}
