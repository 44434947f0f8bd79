/*
 * Dagger factory that asks the service module to build a Retrofit instance from a fresh Retrofit
 * builder and the provided OkHttp client on every get.
 */
package app.usher;

public final class ServiceProviderFactory3 implements dagger.internal.Factory {
  public final ServiceModule module;

  public final javax.inject.Provider<retrofit2.Retrofit.Builder> builderProvider;

  public final javax.inject.Provider<okhttp3.OkHttpClient> configProvider;

  public ServiceProviderFactory3(
      ServiceModule module,
      javax.inject.Provider<retrofit2.Retrofit.Builder> builderProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> configProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    retrofit2.Retrofit retrofit = module.buildComponent(builderProvider.get(), configProvider.get());
    // A null Retrofit from the module fails here with Dagger's non-null message and never reaches
    // consumers.
    dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
