package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsFactory2 implements g.b.b {
  public final j.a.a<f.e.a.a.c_2> analyticsProvider;
  public final j.a.a<Context> contextProvider;
  public final j.a.a<SharedPreferences> prefsProvider;
  public final j.a.a<Integer> versionProvider;

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences sharedPreferences = prefsProvider.get();
    f.e.a.a.c_2 analytics = analyticsProvider.get();
    int intValue = versionProvider.get().intValue();
    return new LocationConfigProvider(context, sharedPreferences, analytics, intValue);
  }

  public SettingsFactory2(j.a.a<Context> contexts, 
      j.a.a<SharedPreferences> preferences, j.a.a<f.e.a.a.c_2> analytics, 
      j.a.a<Integer> versions) {
    contextProvider = contexts;
    prefsProvider = preferences;
    analyticsProvider = analytics;
    versionProvider = versions;
  }
}
