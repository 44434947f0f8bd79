/*
 * Dagger factory that takes a fresh DeviceInfo2 from its provider on each get and asks
 * AppInfoProvider for the device id; a null id makes checkNotNull throw NullPointerException
 * instead of returning it.
 */
package app.usher;

public final class StringFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DeviceInfo2> deviceInfoProvider;

    public final AppInfoProvider appInfoProvider;

    public StringFactory(AppInfoProvider appInfoProvider, javax.inject.Provider<DeviceInfo2> deviceInfoProvider) {
        this.appInfoProvider = appInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public Object get() {
        String deviceId = appInfoProvider.getDeviceId(deviceInfoProvider.get());
        dagger.internal.Preconditions.checkNotNull(deviceId, "Cannot return null from a non-@Nullable @Provides method");
        return deviceId;
    }
}
