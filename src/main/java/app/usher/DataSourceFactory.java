/*
 * Dagger factory that builds a PresenterDependencies2 from a cached item repository, a delegating
 * stream source and a push item repository.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataSourceFactory implements Factory<PresenterDependencies2> {

    public final Provider<CachedItemRepository> userRepoProvider;
    public final Provider<DelegatingStreamSource> sessionProvider;
    public final Provider<PushItemRepository> analyticsProvider;

    public DataSourceFactory(Provider<CachedItemRepository> userRepoProvider, Provider<DelegatingStreamSource> sessionProvider, Provider<PushItemRepository> analyticsProvider) {
        this.userRepoProvider = userRepoProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PresenterDependencies2 get() {
        // The providers are resolved in constructor order on every get, and each call returns a
        // new PresenterDependencies2.
        return new PresenterDependencies2(
                userRepoProvider.get(),
                sessionProvider.get(),
                analyticsProvider.get());
    }
}
