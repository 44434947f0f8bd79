/*
 * Reads a cached route list from the item store, keyed by the hash of the current server's URL and
 * an entity id, and turns the stored JSON into a list of Route with the store's parser.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CachedItemRepository {

    public final ItemCacheStore store;
    public final AppMarker cache;

    public CachedItemRepository(ItemCacheStore store,
            AppMarker cache) {
        this.store = store;
        this.cache = cache;
    }

    public io.reactivex.Single<List<Route>> loadItems(int entityId) {
        // fromCallable defers the key lookup until subscription, so it uses whichever server is
        // current then, and any exception from it reaches the subscriber as an error. A null parse
        // result becomes an empty list.
        return io.reactivex.Single.fromCallable(this::cacheKey)
                .map(cacheKey -> {
                    ItemCacheStore itemStore = store;
                    int keyValue = cacheKey;
                    String json = ((ItemCacheStorage) itemStore.storage).read(keyValue, entityId, 1);
                    List list = (List) itemStore.jsonParser.fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(List.class, Route.class).getType());
                    return list == null ? new ArrayList<>() : list;
                });
    }

    public final int cacheKey() {
        // Example: two servers with different URLs get different hash keys, so each server keeps
        // its own cache slot.
        return ((ServerConfig2) ((ServerTokenRepository) cache).getCurrentToken()).serverUrl.hashCode();
    }

    /**
     * The key the beacon list is saved under, as the push item repository asks for it: cacheKey.
     */
    public final int getCategory() {
        return cacheKey();
    }
}
