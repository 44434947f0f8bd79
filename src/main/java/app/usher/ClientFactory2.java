/*
 * Dagger factory that builds a new CacheStore on each get. Its four providers are resolved in
 * constructor argument order: executor, state source, validator, then beacon cache.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientFactory2 implements Factory<CacheStore> {

    public final Provider<TaskExecutor> configProvider;
    public final Provider<AppMarker> stateSourceProvider;
    public final Provider<AccessRecordValidator> clockProvider;
    public final Provider<BeaconCache> repoProvider;

    public ClientFactory2(Provider<TaskExecutor> configProvider, Provider<AppMarker> stateSourceProvider, Provider<AccessRecordValidator> clockProvider, Provider<BeaconCache> repoProvider) {
        this.configProvider = configProvider;
        this.stateSourceProvider = stateSourceProvider;
        this.clockProvider = clockProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public CacheStore get() {
        // There is no null check or caching here: each call asks every provider again and returns
        // a fresh CacheStore.
        return new CacheStore(
                configProvider.get(),
                stateSourceProvider.get(),
                clockProvider.get(),
                repoProvider.get());
    }

}
