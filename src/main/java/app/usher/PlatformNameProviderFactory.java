/*
 * Dagger factory whose get always returns the string Android: it still obtains a DeviceInfo2 from
 * the provider and passes it to module.getPlatform on every call, so their side effects and
 * exceptions happen each time.
 */
package app.usher;

public final class PlatformNameProviderFactory implements dagger.internal.Factory {
  public final AppInfoProvider module;

  public final javax.inject.Provider<DeviceInfo2> platformNameSourceProvider;

  public PlatformNameProviderFactory(
      AppInfoProvider module, javax.inject.Provider<DeviceInfo2> platformNameSourceProvider) {
    this.module = module;
    this.platformNameSourceProvider = platformNameSourceProvider;
  }

  @Override
  public Object get() {
    module.getPlatform(platformNameSourceProvider.get());
    dagger.internal.Preconditions.checkNotNull("Android",
        "Cannot return null from a non-@Nullable @Provides method");
    return "Android";
  }
}
