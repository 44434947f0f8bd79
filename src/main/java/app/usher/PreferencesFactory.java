/*
 * Dagger factory that, on each get(), passes the current Context from the provider to the module's
 * getSettingsPrefs and returns the SharedPreferences it gets back.
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory {
  public final PrefsProvider module;

  public final Provider<Context> contextProvider;

  public PreferencesFactory(PrefsProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = module.getSettingsPrefs(contextProvider.get());
    // A null result throws NullPointerException with this message instead of being returned.
    dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
