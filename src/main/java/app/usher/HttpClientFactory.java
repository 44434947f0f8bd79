package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import javax.net.ssl.SSLSocketFactory;

/**
 * Takes the client from clientProvider and passes it to applySslSocketFactory with the trust
 * builder and socket factory. It then returns that same client instance.
 */
public final class HttpClientFactory implements g.b.b {
  public final ClientConfigurer module;

  public final j.a.a<o.z.a> clientProvider;

  public final j.a.a<TrustManagerBuilder> trustManagerBuilderProvider;

  public final j.a.a<SSLSocketFactory> socketFactoryProvider;

  public HttpClientFactory(
      ClientConfigurer module,
      j.a.a<o.z.a> clientProvider,
      j.a.a<TrustManagerBuilder> trustManagerBuilderProvider,
      j.a.a<SSLSocketFactory> socketFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.trustManagerBuilderProvider = trustManagerBuilderProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public Object get() {
    o.z.a client = clientProvider.get();
    // Each get call asks all three providers once.
    module.applySslSocketFactory(
        client,
        trustManagerBuilderProvider.get(),
        socketFactoryProvider.get());
    f.h.b.a.d.e0.a(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
