/*
 * Dagger factory that builds an OkHttpClient by passing a builder and three interceptors to the
 * configurer module, and rejects a null result.
 */
package app.usher;

public final class ClientFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<okhttp3.OkHttpClient.Builder> builderProvider;
  public final javax.inject.Provider<okhttp3.Interceptor> connectTimeout;
  public final javax.inject.Provider<okhttp3.Interceptor> readTimeout;
  public final OkHttpClientConfigurer module;
  public final javax.inject.Provider<okhttp3.Interceptor> writeTimeout;

  @Override
  public Object get() {
    // Every provider is queried on each get(), so the module receives whatever instances they
    // return at that moment. Interceptors are passed in constructor order: first, second, third.
    okhttp3.OkHttpClient client = module.configureClient(builderProvider.get(), connectTimeout.get(), readTimeout.get(), writeTimeout.get());
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public ClientFactory(OkHttpClientConfigurer configurer, javax.inject.Provider<okhttp3.OkHttpClient.Builder> builders, javax.inject.Provider<okhttp3.Interceptor> first, javax.inject.Provider<okhttp3.Interceptor> second, javax.inject.Provider<okhttp3.Interceptor> third) {
    module = configurer;
    builderProvider = builders;
    // The first, second and third interceptor providers are stored in connectTimeout, readTimeout
    // and writeTimeout respectively.
    connectTimeout = first;
    readTimeout = second;
    writeTimeout = third;
  }
}
