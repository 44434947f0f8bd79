/*
 * Dagger factory that builds an AppInternalConfig on each get() by taking the current
 * Usher.Configuration from its provider and passing it to the module's getInternalConfig.
 */
package app.usher;

import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.Usher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppConfigProvider2 implements Factory<AppInternalConfig> {
  public final UsherConfigAccessor module;

  public final Provider<Usher.Configuration> usherConfigProvider;

  public AppConfigProvider2(UsherConfigAccessor module,
      Provider<Usher.Configuration> usherConfigProvider) {
    this.module = module;
    this.usherConfigProvider = usherConfigProvider;
  }

  @Override
  public AppInternalConfig get() {
    AppInternalConfig config = module.getInternalConfig(usherConfigProvider.get());
    // A null result throws a NullPointerException here instead of being injected.
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
