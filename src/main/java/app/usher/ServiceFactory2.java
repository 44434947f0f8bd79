/*
 * Dagger factory that builds a new BeaconReporter on each get from the Gson, observer store and
 * config its three providers supply.
 */
package app.usher;

public final class ServiceFactory2 implements dagger.internal.Factory {
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    public final javax.inject.Provider<Observer> storeProvider;
    public final javax.inject.Provider<AppMarker> configProvider;

    public ServiceFactory2(javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Observer> storeProvider, javax.inject.Provider<AppMarker> configProvider) {
        this.gsonProvider = gsonProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // The providers are queried on each get rather than at construction, so every call
        // receives whatever the bindings supply at that moment.
        com.google.gson.Gson gson = gsonProvider.get();
        Observer store = storeProvider.get();
        AppMarker config = configProvider.get();
        return new BeaconReporter(gson, store, config);
    }
}
