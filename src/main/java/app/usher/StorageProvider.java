/*
 * Dagger factory that builds a new CountryRepository on every get() from the current Context and
 * Gson; nothing is cached or null-checked.
 */
package app.usher;

import android.content.Context;

public final class StorageProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public StorageProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return new CountryRepository(this.contextProvider.get(),
                this.gsonProvider.get());
    }
}
