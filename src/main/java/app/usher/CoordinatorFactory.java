package app.usher;

public final class CoordinatorFactory implements g.b.b {
  public final j.a.a<CacheStore> firstProvider;

  public final j.a.a<BeaconCache> secondProvider;

  public CoordinatorFactory(
      j.a.a<CacheStore> firstProvider, j.a.a<BeaconCache> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new RemoteItemLoader from the cache store and the beacon cache.
    return new RemoteItemLoader(firstProvider.get(), secondProvider.get());
  }
}
