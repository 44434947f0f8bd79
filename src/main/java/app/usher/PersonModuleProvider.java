/*
 * Dagger factory that builds a new OneWayApi on each get. It passes a Retrofit builder and an
 * OkHttp client taken from the two providers to the module's provideOneWayApi, and throws a
 * NullPointerException if the module returns null.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonModuleProvider implements Factory<OneWayApi> {
  public final ServiceModule module;
  public final Provider<retrofit2.Retrofit.Builder> contextProvider;
  public final Provider<okhttp3.OkHttpClient> serviceProvider;

  public PersonModuleProvider(
      ServiceModule module,
      Provider<retrofit2.Retrofit.Builder> contextProvider,
      Provider<okhttp3.OkHttpClient> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OneWayApi get() {
    OneWayApi api = module.provideOneWayApi(contextProvider.get(), serviceProvider.get());
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
