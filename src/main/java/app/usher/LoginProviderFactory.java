/*
 * Dagger factory that produces a BadgeApi by passing a Retrofit builder and an OkHttp builder from
 * its two providers to ServiceModule.provideByComponent. It keeps no instance of its own, so each
 * get() asks the providers and the module again.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for the EventRepository provided by ServiceModule.
 */

public final class LoginProviderFactory implements Factory {
  public final ServiceModule module;

  public final Provider<retrofit2.Retrofit.Builder> firstProvider;

  public final Provider<okhttp3.OkHttpClient.Builder> secondProvider;

  public LoginProviderFactory(
      ServiceModule module,
      Provider<retrofit2.Retrofit.Builder> firstProvider,
      Provider<okhttp3.OkHttpClient.Builder> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    BadgeApi provided = module.provideByComponent(firstProvider.get(), secondProvider.get());
    // A null result from the module becomes a NullPointerException with this message and is never
    // handed to an injection site.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
