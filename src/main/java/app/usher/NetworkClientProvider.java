package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

/**
 * Combines four o.w providers and a trust manager builder into one client through the module.
 */
public final class NetworkClientProvider implements g.b.b {
  public final ClientConfigurer module;

  public final j.a.a<o.w> interceptorProvider;

  public final j.a.a<o.w> cacheProvider;

  public final j.a.a<o.w> loggingProvider;

  public final j.a.a<o.w> timeoutProvider;

  public final j.a.a<TrustManagerBuilder> trustManagerBuilderProvider;

  public NetworkClientProvider(
      ClientConfigurer module,
      j.a.a<o.w> interceptorProvider,
      j.a.a<o.w> cacheProvider,
      j.a.a<o.w> loggingProvider,
      j.a.a<o.w> timeoutProvider,
      j.a.a<TrustManagerBuilder> trustManagerBuilderProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
    this.timeoutProvider = timeoutProvider;
    this.trustManagerBuilderProvider = trustManagerBuilderProvider;

  }

  /**
   * Every get pulls fresh values from each provider and asks the module for a new client; nothing
   * is cached here.
   */
  @Override
  public Object get() {
    // The order must match buildClient's parameters; the four o.w values share one type, so a swap
    // still compiles.
    o.z.a client =
        module.buildClient(
            interceptorProvider.get(),
            cacheProvider.get(),
            loggingProvider.get(),
            timeoutProvider.get(),
            trustManagerBuilderProvider.get());
    f.h.b.a.d.e0.a(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
