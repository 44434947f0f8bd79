/*
 * Dagger factory that builds a new RegionPreferenceStore from the current Gson and
 * SharedPreferences instances on every get; create is a static shorthand for the constructor.
 */
package app.usher;

import android.content.SharedPreferences;

public final class RegionPreferenceStoreFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public RegionPreferenceStoreFactory(
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so each call yields a separate store over the providers' values.
    return new RegionPreferenceStore(gsonProvider.get(), preferencesProvider.get());
  }

  public static RegionPreferenceStoreFactory create(
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new RegionPreferenceStoreFactory(gsonProvider, preferencesProvider);
  }
}
