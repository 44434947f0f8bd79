package app.usher.di;

import javax.inject.Provider;

import app.usher.AppInfoProvider;
import app.usher.DeviceInfo2;

import dagger.internal.Factory;

/**
 * Provides the User-Agent string that DeviceHeaderInterceptor sends with every request.
 */
public final class InstallIdFactory implements Factory<String> {

    public final AppInfoProvider factory;
    public final Provider<DeviceInfo2> sourceProvider;

    public InstallIdFactory(AppInfoProvider factory, Provider<DeviceInfo2> sourceProvider) {
        this.factory = factory;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public String get() {
        String userAgent = factory.getUserAgent(sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull(userAgent,
                "Cannot return null from a non-@Nullable @Provides method");
        return userAgent;
    }
}
