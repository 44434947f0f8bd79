/*
 * Supplies the OS version string by passing the provider's DeviceInfo2 to module.getOsVersion, and
 * fails with NullPointerException if that returns null.
 */
package app.usher;

public final class SessionTokenFactory implements dagger.internal.Factory {
  public final AppInfoProvider module;
  public final javax.inject.Provider<DeviceInfo2> inputProvider;
  public SessionTokenFactory(
      AppInfoProvider module, javax.inject.Provider<DeviceInfo2> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    String osVersion = module.getOsVersion(inputProvider.get());
    dagger.internal.Preconditions.checkNotNull(osVersion, "Cannot return null from a non-@Nullable @Provides method");
    return osVersion;
  }

}
