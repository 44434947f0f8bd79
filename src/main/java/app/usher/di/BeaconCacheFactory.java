/*
 * Dagger factory for the remover: the constructor only stores the four providers, and get()
 * resolves them, so building the factory costs nothing and each remover sees the values current at
 * its own creation.
 */
package app.usher.di;

import javax.inject.Provider;

import app.usher.AppMarker;
import app.usher.CacheStore;
import app.usher.Callback;
import app.usher.ConsumedDataRemover;
import app.usher.Extensible;

import dagger.internal.Factory;

/**
 * Builds a new ConsumedDataRemover on every get(), from whatever the four providers return at
 * that moment.
 */
public final class BeaconCacheFactory implements Factory<ConsumedDataRemover> {

    public final Provider<CacheStore> dataStoreProvider;

    public final Provider<Extensible> cacheProvider;

    public final Provider<AppMarker> sessionProvider;

    public final Provider<Callback> callbackProvider;

    /**
     * No null check is made here; a null provider surfaces only as a NullPointerException on the
     * first get().
     */
    public BeaconCacheFactory(Provider<CacheStore> dataStoreProvider, Provider<Extensible> cacheProvider,
                              Provider<AppMarker> sessionProvider, Provider<Callback> callbackProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public ConsumedDataRemover get() {
        // Providers are resolved left to right in the constructor's order (store, cache, session,
        // callback); if one throws, the later ones are not asked and no remover is built.
        return new ConsumedDataRemover(dataStoreProvider.get(), cacheProvider.get(), sessionProvider.get(), callbackProvider.get());
    }
}
