/*
 * Dagger factory for ReadingRepositoryImpl: the constructor stores six providers untouched, and
 * get() resolves five of them per call while passing the BadgeApi provider through, so a
 * repository can be built before the api exists.
 */
package app.usher.di;

import javax.inject.Provider;

import app.usher.AppMarker;
import app.usher.BadgeApi;
import app.usher.CacheStore;
import app.usher.Callback;
import app.usher.ConfigMarker;
import app.usher.ReadingRepositoryImpl;
import app.usher.UserProfileMapper;

import dagger.internal.Factory;

/**
 * Builds a new ReadingRepositoryImpl on every get(). The BadgeApi provider is handed on as is, so
 * the api is resolved only when the repository asks for it; the other five are resolved here.
 */
public final class BeaconRepositoryFactory implements Factory<ReadingRepositoryImpl> {

    /**
     * Stays a Provider inside the repository; keeping it here as a field does not resolve it.
     */
    public final Provider<BadgeApi> apiProvider;

    public final Provider<CacheStore> cacheStoreProvider;

    public final Provider<UserProfileMapper> mapperProvider;

    public final Provider<ConfigMarker> configProvider;

    /**
     * Same AppMarker type the remover and name resolver factories take as their session provider.
     */
    public final Provider<AppMarker> tokenStoreProvider;

    public final Provider<Callback> badgeStoreProvider;

    public BeaconRepositoryFactory(Provider<BadgeApi> apiProvider, Provider<CacheStore> cacheStoreProvider,
                                   Provider<UserProfileMapper> mapperProvider, Provider<ConfigMarker> configProvider,
                                   Provider<AppMarker> tokenStoreProvider, Provider<Callback> badgeStoreProvider) {
        this.apiProvider = apiProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.mapperProvider = mapperProvider;
        this.configProvider = configProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.badgeStoreProvider = badgeStoreProvider;
    }

    @Override
    public ReadingRepositoryImpl get() {
        // Argument order must match ReadingRepositoryImpl's constructor: the api provider first,
        // then cache store, mapper, config, token store and badge store, resolved in that order; a
        // throwing provider stops the build before the repository is created.
        return new ReadingRepositoryImpl(apiProvider, cacheStoreProvider.get(), mapperProvider.get(),
                configProvider.get(), tokenStoreProvider.get(), badgeStoreProvider.get());
    }
}
