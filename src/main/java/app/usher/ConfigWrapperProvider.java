/*
 * Dagger factory that creates a new BeaconRepositoryImpl on each get, passing it the
 * EntrySyncManager that the provider returns at that moment.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWrapperProvider implements Factory {
    public final Provider<EntrySyncManager> provider;

    public ConfigWrapperProvider(Provider<EntrySyncManager> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new BeaconRepositoryImpl(provider.get());
    }
}
