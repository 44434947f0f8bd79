/*
 * Dagger factory that asks the module for an app id derived from the device info.
 */
package app.usher;

public final class StringProviderFactory implements dagger.internal.Factory {
  public final AppInfoProvider module;
  public final javax.inject.Provider<DeviceInfo2> prefsProvider;

  @Override
  public Object get() {
    String appId = module.getAppId(prefsProvider.get());
    // A null id throws here instead of reaching dependents.
    dagger.internal.Preconditions.checkNotNull(appId, "Cannot return null from a non-@Nullable @Provides method");
    return appId;
  }

  public StringProviderFactory(AppInfoProvider appInfoProvider, javax.inject.Provider<DeviceInfo2> provider) {
    module = appInfoProvider;
    prefsProvider = provider;
  }
}
