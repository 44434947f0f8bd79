package app.usher;

public final class TokenProviderFactory implements g.b.b {
  public final j.a.a<f.h.e.l_2> clientProvider;
  public final GsonProvider module;

  @Override
  public Object get() {
    return provideToken(module, clientProvider.get());
  }

  public TokenProviderFactory(GsonProvider gsonProvider, j.a.a<f.h.e.l_2> provider) {
    module = gsonProvider;
    clientProvider = provider;
  }

  public static f.h.e.k_2 provideToken(GsonProvider gsonProvider, f.h.e.l_2 client) {
    f.h.e.k_2 gson = gsonProvider.buildGson(client);
    f.h.b.a.d.e0.a(gson, "Cannot return null from a non-@Nullable @Provides method");
    return (f.h.e.k_2) gson;
  }
}
