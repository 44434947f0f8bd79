package app.usher;

import android.content.SharedPreferences;

public final class RegionPreferenceStoreFactory implements g.b.b {
  public final j.a.a<f.h.e.k_2> gsonProvider;

  public final j.a.a<SharedPreferences> preferencesProvider;

  public RegionPreferenceStoreFactory(
      j.a.a<f.h.e.k_2> gsonProvider, j.a.a<SharedPreferences> preferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a new store from whatever the two providers return at that moment.
   */
  @Override
  public Object get() {
    return new RegionPreferenceStore(gsonProvider.get(), preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor. The providers are stored here and not resolved until get.
   */
  public static RegionPreferenceStoreFactory create(
      j.a.a<f.h.e.k_2> gsonProvider, j.a.a<SharedPreferences> preferencesProvider) {
    return new RegionPreferenceStoreFactory(gsonProvider, preferencesProvider);
  }
}
