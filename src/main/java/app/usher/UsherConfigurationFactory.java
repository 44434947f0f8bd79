/*
 * Dagger factory that builds a SettingsBuilder.Listener by passing the configuration from its
 * provider to the module's getScannerSettings.
 */
package app.usher;

import com.ralrerix.usher.Usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsherConfigurationFactory implements Factory<SettingsBuilder.Listener> {
  public final UsherConfigAccessor module;

  public final Provider<Usher.Configuration> configProvider;

  public UsherConfigurationFactory(
      UsherConfigAccessor module, Provider<Usher.Configuration> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SettingsBuilder.Listener get() {
    // The provider is queried on every get, so each call may see a fresh configuration; a null
    // listener is rejected with NullPointerException rather than injected.
    SettingsBuilder.Listener result = module.getScannerSettings(configProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
