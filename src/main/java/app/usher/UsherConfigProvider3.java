/*
 * Dagger factory that passes the Usher configuration and an org id string to
 * MessageConfigFactory.create and returns the resulting device status.
 */
package app.usher;

import com.ralrerix.usher.Usher;

public final class UsherConfigProvider3 implements dagger.internal.Factory {
  public final MessageConfigFactory module;

  public final javax.inject.Provider<Usher.Configuration> configProvider;

  public final javax.inject.Provider<String> orgIdProvider;

  public UsherConfigProvider3(
      MessageConfigFactory module,
      javax.inject.Provider<Usher.Configuration> configProvider,
      javax.inject.Provider<String> orgIdProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.orgIdProvider = orgIdProvider;

  }

  @Override
  public Object get() {
    AbstractDeviceStatus deviceStatus =
        module.create(configProvider.get(), orgIdProvider.get());
    // A null result fails here with this NullPointerException message rather than reaching the
    // injection site.
    dagger.internal.Preconditions.checkNotNull(deviceStatus, "Cannot return null from a non-@Nullable @Provides method");
    return deviceStatus;
  }
}
