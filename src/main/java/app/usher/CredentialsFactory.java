/*
 * Dagger factory that builds a new DeviceHeaderInterceptor on each get, pulling the current
 * username and token from their providers.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CredentialsFactory implements Factory {
  public final Provider<String> usernameProvider;

  public final Provider<String> tokenProvider;

  public CredentialsFactory(Provider<String> usernameProvider, Provider<String> tokenProvider) {
    this.usernameProvider = usernameProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Object get() {
    // Passes the username first and the token second.
    return new DeviceHeaderInterceptor(usernameProvider.get(), tokenProvider.get());
  }
}
