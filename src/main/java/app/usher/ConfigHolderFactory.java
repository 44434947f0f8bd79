/*
 * Dagger factory that creates a new ConfigHolder2 on every get, passing it the Gson instance and
 * the UsherEventMarker from their providers.
 */
package app.usher;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigHolderFactory implements Factory {
    public final Provider<Gson> gsonProvider;
    public final Provider<UsherEventMarker> storeProvider;

    public ConfigHolderFactory(Provider<Gson> gsonProvider, Provider<UsherEventMarker> storeProvider) {
        this.gsonProvider = gsonProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new ConfigHolder2(this.gsonProvider.get(), this.storeProvider.get());
    }
}
