package app.usher;

public final class SessionStoreFactory implements g.b.b {
  public final j.a.a<BadgeApi> storageProvider;

  public final j.a.a<String> keyProvider;

  public SessionStoreFactory(j.a.a<BadgeApi> storageProvider, j.a.a<String> keyProvider) {
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public Object get() {
    // Passes on the storage provider itself but resolves the key now, on every get().
    return new ProviderHolder(storageProvider, keyProvider.get());
  }
}
