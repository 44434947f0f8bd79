/*
 * Dagger factory that supplies the app version string. Each get() takes a fresh DeviceInfo2 from
 * the provider, passes it to the module's getAppVersion and returns the result, or throws
 * NullPointerException if the module returns null.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProviderFactory2 implements Factory<String> {
    public final AppInfoProvider module;
    public final Provider<DeviceInfo2> stringProvider;

    public StringProviderFactory2(AppInfoProvider module, Provider<DeviceInfo2> stringProvider) {
        this.module = module;
        this.stringProvider = stringProvider;
    }

    @Override
    public String get() {
        String appVersion = module.getAppVersion(stringProvider.get());
        dagger.internal.Preconditions.checkNotNull(appVersion, "Cannot return null from a non-@Nullable @Provides method");
        return appVersion;
    }
}
