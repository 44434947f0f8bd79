/*
 * Supplies the package name, asking AppInfoProvider with a DeviceInfo2 fetched anew on each get. A
 * null name throws NullPointerException.
 */
package app.usher;

public final class StringProvider implements dagger.internal.Factory {
    public final AppInfoProvider stringProvider;
    public final javax.inject.Provider<DeviceInfo2> keyProvider;

    @Override
    public Object get() {
        String packageName = this.stringProvider.getPackageName((DeviceInfo2) this.keyProvider.get());
        dagger.internal.Preconditions.checkNotNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    public StringProvider(AppInfoProvider appInfoProvider, javax.inject.Provider<DeviceInfo2> p2) {
        this.stringProvider = appInfoProvider;
        this.keyProvider = p2;
    }
}
