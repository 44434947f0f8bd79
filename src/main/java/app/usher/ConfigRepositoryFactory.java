/*
 * Dagger factory that builds a new ScheduleRepository on each get call.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory {
  public final Provider<BadgeApi> configProvider;
  public final Provider<KeyCacheStore> gatewayProvider;
  public final Provider<KeyLayoutBuilder> cacheProvider;

  public ConfigRepositoryFactory(Provider<BadgeApi> configProvider, Provider<KeyCacheStore> gatewayProvider, Provider<KeyLayoutBuilder> cacheProvider) {
    this.configProvider = configProvider;
    this.gatewayProvider = gatewayProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // The BadgeApi provider itself is passed on, so resolving it is left to the repository, while
    // the other two providers are resolved here on every call.
    return new ScheduleRepository(this.configProvider, this.gatewayProvider.get(), this.cacheProvider.get());
  }
}
