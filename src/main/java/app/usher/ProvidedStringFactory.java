/*
 * Supplies the device UUID that the DeviceIdProvider builds from the LinkInfo its provider
 * returns. Each get builds it again, and a null result throws NullPointerException.
 */
package app.usher;

public final class ProvidedStringFactory implements dagger.internal.Factory {
    public final DeviceIdProvider module;
    public final javax.inject.Provider<LinkInfo> provider;

    public ProvidedStringFactory(DeviceIdProvider deviceIdProvider, javax.inject.Provider<LinkInfo> provider) {
        this.module = deviceIdProvider;
        this.provider = provider;
    }

    @Override
    public Object get() {
        String deviceUuid =
                module.buildDeviceUuid(this.provider.get());
        dagger.internal.Preconditions.checkNotNull(deviceUuid,
                "Cannot return null from a non-@Nullable @Provides method");
        return deviceUuid;
    }
}
