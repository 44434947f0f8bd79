/*
 * Dagger factory whose get builds a new ErrorInterceptor around the Gson taken from its provider
 * on every call, with no caching.
 */
package app.usher;

public final class ClientWrapperFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<com.google.gson.Gson> clientProvider;

  public ClientWrapperFactory(javax.inject.Provider<com.google.gson.Gson> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return new ErrorInterceptor(clientProvider.get());
  }
}
