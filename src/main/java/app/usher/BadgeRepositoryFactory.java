/*
 * Dagger factory that builds a fresh BadgeRepository on every get call. It pulls a Gson, a
 * UserDataStore and a DataSource from its three providers at that moment, not when the factory is
 * constructed.
 */
package app.usher;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * 提供BadgeRepository对象。
 */
@SuppressWarnings("all")
public final class BadgeRepositoryFactory implements Factory<BadgeRepository> {

    public final Provider<Gson> gsonProvider;
    public final Provider<UserDataStore> apiClientProvider;
    public final Provider<DataSource> dataSourceProvider;

    @Override
    public BadgeRepository get() {
        // Arguments go to the BadgeRepository constructor in this order: Gson first, then the
        // UserDataStore, then the DataSource.
        return new BadgeRepository(gsonProvider.get(), apiClientProvider.get(), dataSourceProvider.get());
    }

    public BadgeRepositoryFactory(Provider<Gson> gsonProvider, Provider<UserDataStore> apiClientProvider,
                                  Provider<DataSource> dataSourceProvider) {
        this.gsonProvider = gsonProvider;
        this.apiClientProvider = apiClientProvider;
        this.dataSourceProvider = dataSourceProvider;
    }
}
