package app.usher;

/**
 * Builds a new LocationSource on every get. Each of the five dependencies is pulled from its
 * provider in constructor order.
 */
public final class BridgeFactory implements g.b.b {
  public final j.a.a<CacheStore> cacheStore;

  public final j.a.a<RemoteItemLoader> remoteItemLoader;

  public final j.a.a<ReadingRepositoryImpl> readingRepository;

  public final j.a.a<DelegatingPageSource> delegatingPageSource;

  public final j.a.a<BeaconCache> beaconCache;

  public BridgeFactory(
      j.a.a<CacheStore> cacheStore,
      j.a.a<RemoteItemLoader> remoteItemLoader,
      j.a.a<ReadingRepositoryImpl> readingRepository,
      j.a.a<DelegatingPageSource> delegatingPageSource,
      j.a.a<BeaconCache> beaconCache) {
    this.cacheStore = cacheStore;
    this.remoteItemLoader = remoteItemLoader;
    this.readingRepository = readingRepository;
    this.delegatingPageSource = delegatingPageSource;
    this.beaconCache = beaconCache;
  }

  @Override
  public Object get() {
    return new LocationSource(
        cacheStore.get(), remoteItemLoader.get(), readingRepository.get(), delegatingPageSource.get(), beaconCache.get()
    );
  }
}
