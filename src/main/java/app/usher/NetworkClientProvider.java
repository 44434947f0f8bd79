/*
 * Dagger factory that asks ClientConfigurer for an OkHttp client builder, passing four
 * interceptors and a trust manager builder that are taken fresh from their providers on each get
 * call.
 */
package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

public final class NetworkClientProvider implements dagger.internal.Factory {
  public final ClientConfigurer module;

  public final javax.inject.Provider<okhttp3.Interceptor> interceptorProvider;

  public final javax.inject.Provider<okhttp3.Interceptor> cacheProvider;

  public final javax.inject.Provider<okhttp3.Interceptor> loggingProvider;

  public final javax.inject.Provider<okhttp3.Interceptor> timeoutProvider;

  public final javax.inject.Provider<TrustManagerBuilder> trustManagerBuilderProvider;

  public NetworkClientProvider(
      ClientConfigurer module,
      javax.inject.Provider<okhttp3.Interceptor> interceptorProvider,
      javax.inject.Provider<okhttp3.Interceptor> cacheProvider,
      javax.inject.Provider<okhttp3.Interceptor> loggingProvider,
      javax.inject.Provider<okhttp3.Interceptor> timeoutProvider,
      javax.inject.Provider<TrustManagerBuilder> trustManagerBuilderProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
    this.timeoutProvider = timeoutProvider;
    this.trustManagerBuilderProvider = trustManagerBuilderProvider;

  }

  @Override
  public Object get() {
    // The providers are read in this fixed order and passed positionally to buildClient.
    okhttp3.OkHttpClient.Builder client =
        module.buildClient(
            interceptorProvider.get(),
            cacheProvider.get(),
            loggingProvider.get(),
            timeoutProvider.get(),
            trustManagerBuilderProvider.get());
    // A null builder from buildClient fails here with a NullPointerException carrying this
    // message, instead of being injected.
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
