/*
 * Dagger Factory that resolves an activity class by passing the configuration from the injected
 * provider to the module's getActivityClass.
 */
package app.usher;

import com.ralrerix.usher.Usher;
import dagger.internal.Factory;

public final class UsherProvider implements Factory {
  public final UsherConfigAccessor module;
  public final javax.inject.Provider<Usher.Configuration> configurationProvider;

  public UsherProvider(UsherConfigAccessor module, javax.inject.Provider<Usher.Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Object get() {
    // The configuration provider is queried on every get(), not once.
    return module.getActivityClass(configurationProvider.get());
  }
}
