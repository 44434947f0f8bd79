/*
 * Dagger factory that yields the fixed tag "UBA"; each get first passes a DeviceInfo2 from the
 * provider to tracker.getProtocol and ignores that call's return value.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UbaTagProvider implements Factory {
    public final AppInfoProvider tracker;
    public final Provider<DeviceInfo2> configProvider;

    public UbaTagProvider(AppInfoProvider tracker, Provider<DeviceInfo2> configProvider) {
        this.tracker = tracker;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        tracker.getProtocol(configProvider.get());
        // The argument is a non-null literal, so this check always passes.
        dagger.internal.Preconditions.checkNotNull("UBA", "Cannot return null from a non-@Nullable @Provides method");
        return "UBA";
    }
}
