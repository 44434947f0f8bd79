/*
 * Builds the CSR signing service for dagger by passing the Retrofit instance from its provider to
 * the module's factory method, and rejects a null result.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigServiceFactory implements Factory<CsrSigningService> {

  public final ServiceModule configModule;

  public final Provider<retrofit2.Retrofit> retrofitProvider;

  public ConfigServiceFactory(ServiceModule configModule, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.configModule = configModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CsrSigningService get() {
    // The Retrofit provider is asked on every get, so the scope of that provider decides whether
    // services share one Retrofit.
    CsrSigningService service = configModule.provideCsrSigningService(retrofitProvider.get());
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

}
