package app.usher;

import android.content.SharedPreferences;

public final class SettingsFactory3 implements g.b.b {
    public final j.a.a<f.h.e.k_2> gsonProvider;
    public final j.a.a<ApiClient> secureStoreProvider;
    public final j.a.a<SharedPreferences> prefsProvider;
    public final j.a.a<Boolean> permissionEnabledProvider;
    public final j.a.a<String> defaultUuidProvider;
    public final j.a.a<String> deviceModelProvider;
    public final j.a.a<String> appVersionProvider;
    public final j.a.a<String> appBuildProvider;
    public final j.a.a<String> platformProvider;

    public SettingsFactory3(j.a.a<f.h.e.k_2> gsonProvider,
        j.a.a<ApiClient> secureStoreProvider, j.a.a<SharedPreferences> prefsProvider,
        j.a.a<Boolean> permissionEnabledProvider, j.a.a<String> defaultUuidProvider,
        j.a.a<String> deviceModelProvider, j.a.a<String> appVersionProvider,
        j.a.a<String> appBuildProvider, j.a.a<String> platformProvider) {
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

    /**
     * Each call builds a new AppPreferences and resolves every provider once. The argument order
     * must match the AppPreferences constructor. Five neighbouring arguments are Strings (uuid,
     * model, version, build, platform), so swapping two of them would still compile.
     */
    @Override public Object get() {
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
