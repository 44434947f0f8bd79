/*
 * Dagger factory that, on each get, takes a fresh listener from the provider and returns the
 * module's server URL for it, caching nothing.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelProvider implements Factory {
  public final UsherConfigAccessor module;

  public final Provider<SettingsBuilder.Listener> provider;

  public ModelProvider(UsherConfigAccessor module, Provider<SettingsBuilder.Listener> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return module.getServerUrl(provider.get());
  }
}
