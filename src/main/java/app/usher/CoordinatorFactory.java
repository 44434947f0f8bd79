/*
 * Dagger factory whose get builds a new RemoteItemLoader on every call. It resolves the CacheStore
 * provider first and the BeaconCache provider second, then passes both in that order.
 */
package app.usher;

public final class CoordinatorFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<CacheStore> firstProvider;

  public final javax.inject.Provider<BeaconCache> secondProvider;

  public CoordinatorFactory(
      javax.inject.Provider<CacheStore> firstProvider, javax.inject.Provider<BeaconCache> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    return new RemoteItemLoader(firstProvider.get(), secondProvider.get());
  }
}
