package app.usher;

public final class ServiceProviderFactory3 implements g.b.b {
  public final ServiceModule module;

  public final j.a.a<r.y.b> builderProvider;

  public final j.a.a<o.z> configProvider;

  public ServiceProviderFactory3(
      ServiceModule module,
      j.a.a<r.y.b> builderProvider,
      j.a.a<o.z> configProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  /**
   * On every call, builds the r.y through the module from the current builder and o.z.
   */
  @Override
  public Object get() {
    r.y retrofit = module.provideRetrofit(builderProvider.get(), configProvider.get());
    f.h.b.a.d.e0.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
