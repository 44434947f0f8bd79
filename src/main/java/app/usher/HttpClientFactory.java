/*
 * Dagger factory that takes an OkHttp client builder and lets the configurer apply an SSL socket
 * factory built from the trust manager builder and socket factory. It then returns that same
 * builder.
 */
package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import javax.net.ssl.SSLSocketFactory;

public final class HttpClientFactory implements dagger.internal.Factory {
  public final ClientConfigurer module;

  public final javax.inject.Provider<okhttp3.OkHttpClient.Builder> clientProvider;

  public final javax.inject.Provider<TrustManagerBuilder> trustManagerBuilderProvider;

  public final javax.inject.Provider<SSLSocketFactory> socketFactoryProvider;

  public HttpClientFactory(
      ClientConfigurer module,
      javax.inject.Provider<okhttp3.OkHttpClient.Builder> clientProvider,
      javax.inject.Provider<TrustManagerBuilder> trustManagerBuilderProvider,
      javax.inject.Provider<SSLSocketFactory> socketFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.trustManagerBuilderProvider = trustManagerBuilderProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public Object get() {
    okhttp3.OkHttpClient.Builder client = clientProvider.get();
    module.applySslSocketFactory(
        client,
        trustManagerBuilderProvider.get(),
        socketFactoryProvider.get());
    // Fails with this message when the builder is null, which enforces the non-null contract of
    // the provided binding.
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
