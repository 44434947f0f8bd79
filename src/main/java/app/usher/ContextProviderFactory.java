/*
 * Dagger factory that asks LocationServices for a GeofencingClient built from the provider's
 * Context on each get call, and throws NullPointerException if that returns null.
 */
package app.usher;

import android.content.Context;

public final class ContextProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public ContextProviderFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        com.google.android.gms.location.GeofencingClient instance = com.google.android.gms.location.LocationServices.getGeofencingClient(contextProvider.get());
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    
}
