package app.usher;

public final class ClientFactory implements g.b.b {
  public final j.a.a<o.z.a> builderProvider;
  public final j.a.a<o.w> connectTimeout;
  public final j.a.a<o.w> readTimeout;
  public final OkHttpClientConfigurer module;
  public final j.a.a<o.w> writeTimeout;

  @Override
  public Object get() {
    o.z client = module.configureClient(builderProvider.get(), connectTimeout.get(), readTimeout.get(), writeTimeout.get());
    f.h.b.a.d.e0.a(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public ClientFactory(OkHttpClientConfigurer configurer, j.a.a<o.z.a> builders, j.a.a<o.w> first, j.a.a<o.w> second, j.a.a<o.w> third) {
    module = configurer;
    builderProvider = builders;
    connectTimeout = first;
    readTimeout = second;
    writeTimeout = third;
  }
}
