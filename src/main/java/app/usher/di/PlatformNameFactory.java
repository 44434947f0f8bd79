package app.usher.di;

import javax.inject.Provider;

import app.usher.AppInfoProvider;
import app.usher.DeviceInfo2;

import dagger.internal.Factory;

/**
 * Provides the device model string that AppPreferences keeps as its deviceModel.
 */
public final class PlatformNameFactory implements Factory<String> {

    public final AppInfoProvider factory;
    public final Provider<DeviceInfo2> sourceProvider;

    public PlatformNameFactory(AppInfoProvider factory, Provider<DeviceInfo2> sourceProvider) {
        this.factory = factory;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public String get() {
        String deviceModel = factory.getDeviceModel(sourceProvider.get());
        dagger.internal.Preconditions.checkNotNull(deviceModel,
                "Cannot return null from a non-@Nullable @Provides method");
        return deviceModel;
    }
}
