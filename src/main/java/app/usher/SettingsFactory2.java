/*
 * Dagger factory that builds a new LocationConfigProvider from a context, shared preferences, Rx
 * preferences and an integer version on every get().
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsFactory2 implements dagger.internal.Factory {
  public final javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> analyticsProvider;
  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<SharedPreferences> prefsProvider;
  public final javax.inject.Provider<Integer> versionProvider;

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences sharedPreferences = prefsProvider.get();
    com.f2prateek.rx.preferences2.RxSharedPreferences analytics = analyticsProvider.get();
    // The boxed version is unboxed here, so a null from its provider throws NullPointerException.
    int intValue = versionProvider.get().intValue();
    return new LocationConfigProvider(context, sharedPreferences, analytics, intValue);
  }

  public SettingsFactory2(javax.inject.Provider<Context> contexts, 
      javax.inject.Provider<SharedPreferences> preferences, javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> analytics, 
      javax.inject.Provider<Integer> versions) {
    // Providers are stored as given, and none is read until get() runs.
    contextProvider = contexts;
    prefsProvider = preferences;
    analyticsProvider = analytics;
    versionProvider = versions;
  }
}
