package app.usher.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.usher.BadgeApi;
import app.usher.BadgeRepository;
import app.usher.BadgeRepositoryImpl;
import app.usher.DataSource;
import app.usher.UserDataStore;

import dagger.internal.Factory;

/**
 * Builds a new BadgeRepositoryImpl on every get(). The BadgeApi provider is handed on as is, so the
 * api is resolved only when the phone enrollment asks for it; the other three are resolved here.
 */
public final class BadgeRepositoryImplFactory implements Factory<BadgeRepository> {

    public final Provider<Gson> gsonProvider;

    public final Provider<UserDataStore> apiClientProvider;

    public final Provider<DataSource> dataSourceProvider;

    public final Provider<BadgeApi> apiProvider;

    public BadgeRepositoryImplFactory(Provider<Gson> gsonProvider, Provider<UserDataStore> apiClientProvider,
                                      Provider<DataSource> dataSourceProvider, Provider<BadgeApi> apiProvider) {
        this.gsonProvider = gsonProvider;
        this.apiClientProvider = apiClientProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public BadgeRepository get() {
        return new BadgeRepositoryImpl(gsonProvider.get(), apiClientProvider.get(), dataSourceProvider.get(), apiProvider);
    }
}
