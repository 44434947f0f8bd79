/*
 * Dagger factory for the app name: each get passes the DeviceInfo2 that the provider supplies to
 * AppInfoProvider.getAppName, and it throws a NullPointerException instead of returning a null
 * name.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NameProviderFactory implements Factory<String> {

    public final AppInfoProvider factory;
    public final Provider<DeviceInfo2> sourceProvider;

    public NameProviderFactory(AppInfoProvider factory, Provider<DeviceInfo2> sourceProvider) {
        this.factory = factory;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public String get() {
        String appName = factory.getAppName(sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull(appName,
                "Cannot return null from a non-@Nullable @Provides method");
        return appName;
    }
}
