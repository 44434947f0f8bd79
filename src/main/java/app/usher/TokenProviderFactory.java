/*
 * Dagger factory that builds a Gson from an injected GsonBuilder through the module and refuses a
 * null result.
 */
package app.usher;

public final class TokenProviderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<com.google.gson.GsonBuilder> clientProvider;
  public final GsonProvider module;

  @Override
  public Object get() {
    return provideToken(module, clientProvider.get());
  }

  public TokenProviderFactory(GsonProvider gsonProvider, javax.inject.Provider<com.google.gson.GsonBuilder> provider) {
    module = gsonProvider;
    clientProvider = provider;
  }

  /**
   * The static form lets callers build the Gson without a factory instance; get() delegates here
   * with a builder fetched from the provider.
   */
  public static com.google.gson.Gson provideToken(GsonProvider gsonProvider, com.google.gson.GsonBuilder client) {
    com.google.gson.Gson gson = gsonProvider.buildGson(client);
    dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
