/*
 * Resolves a server entry's SortOrder metadata from the token store behind the gateway, preferring
 * a version held in the location cache. When the cache has a version, resolveLocation saves a
 * rebuilt entry carrying it through the gateway. fetchLocation always resolves, while
 * fetchCachedLocation resolves only when no appVersion is stored. The by-URL fetches fall back, on
 * any error, to the stored appVersion flagged false.
 */
package app.usher;

import app.usher.core.TokenStore;

public class LocationRepositoryImpl implements Tagged, LocationRepository, DefaultTagged, TaggedSource, BadgeDataSource {

  public final AppMarker gateway;
  public final VersionMetaLoader locationCache;

  public LocationRepositoryImpl(AppMarker gateway,
                                VersionMetaLoader locationCache) {
    this.gateway = gateway;
    this.locationCache = locationCache;
  }

  public io.reactivex.Single<Pair2<Boolean, SortOrder>> fetchLocation(String serverUrl) {
    // Each subscription runs findToken again. The fallback Single is built eagerly, but its
    // callable runs only after an error.
    return io.reactivex.Single.fromCallable(() -> {
      Selection ks = ((TokenStore) gateway).findToken(serverUrl);
      return new Pair2<>(true, resolveLocation(ks));
    })
        .onErrorResumeNext(io.reactivex.Single.fromCallable(() -> {
          Selection key = ((TokenStore) gateway).findToken(serverUrl);
          return new Pair2<>(false, ((ServerConfig2) key).appVersion);
        }));
  }

  public io.reactivex.Single<Pair2<Boolean, SortOrder>> fetchCachedLocation(String serverUrl) {
    return io.reactivex.Single.fromCallable(() -> {
      Selection ks = ((TokenStore) gateway).findToken(serverUrl);
      final SortOrder v = ((ServerConfig2) ks).appVersion; // cached value first
      // The location cache is consulted only when the stored appVersion is null, and only that
      // path may write to the gateway.
      return v != null ? new Pair2<>(true, v) : new Pair2<>(true, resolveLocation(ks));
    })
        .onErrorResumeNext(io.reactivex.Single.fromCallable(() -> {
          Selection key = ((TokenStore) gateway).findToken(serverUrl);
          return new Pair2<>(false, ((ServerConfig2) key).appVersion);
        }));
  }

  public final SortOrder resolveLocation(Selection selection) {
    final SortOrder version = locationCache.loadVersion(((ServerConfig2) selection).serverUrl);
    SortOrder loc = ((ServerConfig2) selection).appVersion;
    if (version != null) {
      // The entry must be a ServerConfigEntity. The rebuilt ServerConfig3 keeps the url, label,
      // selected and details but swaps in the cached version.
      ServerConfig2 config = (ServerConfigEntity) selection;
      ((TokenStore) gateway).saveToken(
          new ServerConfig3(config.serverUrl, config.label, config.selected, config.details, version));
      loc = version;
    }
    return loc;
  }

  /**
   * fetchCurrentLocation (the server's metadata) under the name the beacon exit check calls.
   */
  public io.reactivex.Single<SortOrder> fetchLastKnownLocation() {
    return fetchCurrentLocation();
  }

  public io.reactivex.Single<SortOrder> fetchCurrentLocation() {
    return io.reactivex.Single.fromCallable(() -> {
      Selection ks = ((TokenStore) gateway).getCurrentToken();
      SortOrder loc = ((ServerConfig2) ks).appVersion;
      // A missing value, or one without a serverName, counts as unresolved and triggers the cache
      // lookup.
      if (loc == null || ((MetaDataEntity) loc).serverName == null) {
        loc = resolveLocation(ks);
      }
      return loc;
    });
  }

  @Override
  public io.reactivex.Single<SortOrder> checkLocationAvailable() {
    return fetchCurrentLocation();
  }

}
