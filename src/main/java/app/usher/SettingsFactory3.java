/*
 * Dagger factory that builds a new AppPreferences on each get(). All nine providers are resolved
 * at that moment, in constructor order: Gson, the user data store, shared preferences, a
 * permission flag, a default UUID, then the device model, app version, app build and platform
 * strings.
 */
package app.usher;

import android.content.SharedPreferences;

public final class SettingsFactory3 implements dagger.internal.Factory {
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    public final javax.inject.Provider<UserDataStore> secureStoreProvider;
    public final javax.inject.Provider<SharedPreferences> prefsProvider;
    public final javax.inject.Provider<Boolean> permissionEnabledProvider;
    public final javax.inject.Provider<String> defaultUuidProvider;
    public final javax.inject.Provider<String> deviceModelProvider;
    public final javax.inject.Provider<String> appVersionProvider;
    public final javax.inject.Provider<String> appBuildProvider;
    public final javax.inject.Provider<String> platformProvider;

    /**
     * Parameter order must match the order used in get(). The five String providers share one
     * type, so swapping two of them would still compile but would pass values into the wrong
     * slots.
     */
    public SettingsFactory3(javax.inject.Provider<com.google.gson.Gson> gsonProvider,
        javax.inject.Provider<UserDataStore> secureStoreProvider, javax.inject.Provider<SharedPreferences> prefsProvider,
        javax.inject.Provider<Boolean> permissionEnabledProvider, javax.inject.Provider<String> defaultUuidProvider,
        javax.inject.Provider<String> deviceModelProvider, javax.inject.Provider<String> appVersionProvider,
        javax.inject.Provider<String> appBuildProvider, javax.inject.Provider<String> platformProvider) {
        this.gsonProvider = gsonProvider;
        this.secureStoreProvider = secureStoreProvider;
        this.prefsProvider = prefsProvider;
        this.permissionEnabledProvider = permissionEnabledProvider;
        this.defaultUuidProvider = defaultUuidProvider;
        this.deviceModelProvider = deviceModelProvider;
        this.appVersionProvider = appVersionProvider;
        this.appBuildProvider = appBuildProvider;
        this.platformProvider = platformProvider;
    }

    @Override public Object get() {
        // Each get() queries every provider afresh; whether the returned objects are shared
        // depends on the providers, not on this factory.
        return new AppPreferences(
            gsonProvider.get(),
            secureStoreProvider.get(),
            prefsProvider.get(),
            permissionEnabledProvider.get(),
            defaultUuidProvider.get(),
            deviceModelProvider.get(),
            appVersionProvider.get(),
            appBuildProvider.get(),
            platformProvider.get());
    }
}
