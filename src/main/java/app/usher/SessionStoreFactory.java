/*
 * Dagger factory that makes a new ProviderHolder on each get. The BadgeApi provider is passed on
 * unresolved, while the key provider is resolved on every call.
 */
package app.usher;

public final class SessionStoreFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BadgeApi> storageProvider;

  public final javax.inject.Provider<String> keyProvider;

  public SessionStoreFactory(javax.inject.Provider<BadgeApi> storageProvider, javax.inject.Provider<String> keyProvider) {
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public Object get() {
    return new ProviderHolder(storageProvider, keyProvider.get());
  }
}
