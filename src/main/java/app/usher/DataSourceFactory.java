package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new DataSource on every get(). Each of the three dependencies is fetched from its
 * provider at call time, in constructor order.
 */
public final class DataSourceFactory implements Factory<DataSource> {

    public final Provider<CachedItemRepository> userRepoProvider;
    public final Provider<DelegatingStreamSource> sessionProvider;
    public final Provider<PushItemRepository> analyticsProvider;

    public DataSourceFactory(Provider<CachedItemRepository> userRepoProvider, Provider<DelegatingStreamSource> sessionProvider, Provider<PushItemRepository> analyticsProvider) {
        this.userRepoProvider = userRepoProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public DataSource get() {
        return new DataSource(
                userRepoProvider.get(),
                sessionProvider.get(),
                analyticsProvider.get());
    }
}
