/*
 * Loads an organization's beacon list from the API, keeps only enabled entries that are not
 * extensions, maps each to a Route, and caches the resulting list as JSON before emitting it. The
 * cache write sits in doOnSuccess, so it runs only when the whole chain succeeds, and it runs
 * before subscribers receive the list.
 */
package app.usher;

import java.util.List;

public class PushItemRepository implements BadgeRepository2 {
    public final javax.inject.Provider<BadgeApi> dataSourceProvider;
    public final CachedItemRepository transformer;
    public final BeaconMapper converter;

    public final ConfigSource extractValue(retrofit2.Response<ConfigSource> response) {
        return response.body();
    }

    /**
     * A null trigger mechanism passes this filter, because only the exact string "extension" is
     * rejected.
     */
    public final boolean isNotExtension(Pair2<String, UsherBaseState> entry) {
        return !"extension".equals(((UsherBaseStateData) entry.second).triggerMechanism);
    }

    /**
     * Only the exact string "true" passes; null, "TRUE" or "false" drop the entry.
     */
    public final boolean isTrueFlag(Pair2<String, UsherBaseState> entry) {
        return "true".equals(((UsherBaseStateData) entry.second).enable);
    }

    public PushItemRepository(javax.inject.Provider<BadgeApi> rawSource, CachedItemRepository cache, BeaconMapper tfm) {
        this.dataSourceProvider = rawSource;
        this.transformer = cache;
        converter = tfm;
    }

    @Override
    public io.reactivex.Single<List<Route>> loadBadges(int orgId) {
        // The API object is requested from the provider on each load, not held.
        BadgeApi source = dataSourceProvider.get();
        return source.getBeacons(orgId, 1).map(this::extractValue)
                .map(IdExtractor2.INSTANCE)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<Pair2>) this::isNotExtension)
                .filter((io.reactivex.functions.Predicate<Pair2>) this::isTrueFlag)
                .map((io.reactivex.functions.Function<Pair2, Route>) this::convertItem)
                .toList().doOnSuccess(beacons -> {
                    CachedItemRepository repository = this.transformer;
                    ItemCacheStore store = repository.store;
                    // Entries are stored under the repository's category, the organization id and
                    // the same constant 1 that was passed to getBeacons.
                    int category = repository.getCategory();
                    BadgeCacheDao dao = store.dao;
                    String json = store.gson.toJson(beacons);
                    ((BadgeCacheDaoImpl) dao).saveEntries(category, json, orgId, 1);
                });
    }

    public final Route convertItem(Pair2<String, UsherBaseState> rawEntry) {
        return converter.map(rawEntry);
    }
}
