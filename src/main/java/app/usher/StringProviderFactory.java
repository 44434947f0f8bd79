package app.usher;

public final class StringProviderFactory implements g.b.b {
  public final AppInfoProvider module;
  public final j.a.a<DeviceInfo2> prefsProvider;

  @Override
  public Object get() {
    String appId = module.getAppId(prefsProvider.get());
    f.h.b.a.d.e0.a((Object) appId, "Cannot return null from a non-@Nullable @Provides method");
    return appId;
  }

  public StringProviderFactory(AppInfoProvider appInfoProvider, j.a.a<DeviceInfo2> provider) {
    module = appInfoProvider;
    prefsProvider = provider;
  }
}
