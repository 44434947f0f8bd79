/*
 * Dagger factory that builds a new LocationSource from five injected providers each time get is
 * called.
 */
package app.usher;

public final class BridgeFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<CacheStore> cacheStore;

  public final javax.inject.Provider<RemoteItemLoader> remoteItemLoader;

  public final javax.inject.Provider<ReadingRepositoryImpl> readingRepository;

  public final javax.inject.Provider<DelegatingPageSource> delegatingPageSource;

  public final javax.inject.Provider<BeaconCache> beaconCache;

  public BridgeFactory(
      javax.inject.Provider<CacheStore> cacheStore,
      javax.inject.Provider<RemoteItemLoader> remoteItemLoader,
      javax.inject.Provider<ReadingRepositoryImpl> readingRepository,
      javax.inject.Provider<DelegatingPageSource> delegatingPageSource,
      javax.inject.Provider<BeaconCache> beaconCache) {
    this.cacheStore = cacheStore;
    this.remoteItemLoader = remoteItemLoader;
    this.readingRepository = readingRepository;
    this.delegatingPageSource = delegatingPageSource;
    this.beaconCache = beaconCache;
  }

  @Override
  public Object get() {
    // Asks each provider in turn, in the order cache store, remote loader, reading repository,
    // page source, beacon cache, and passes the values in that order to the constructor. Whether
    // these parts are shared between calls or newly made depends on how each provider is scoped.
    return new LocationSource(
        cacheStore.get(), remoteItemLoader.get(), readingRepository.get(), delegatingPageSource.get(), beaconCache.get()
    );
  }
}
