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

    /**
     * Reads the cached items for the entity under the current server's key. A null parse result
     * becomes an empty list instead of an error.
     */
    public i.c.y<List<Route>> loadItems(int entityId) {
        return i.c.y.a((Callable<Integer>) this::cacheKey)
                .d(cacheKey -> {
                    ItemCacheStore itemStore = store;
                    int keyValue = cacheKey;
                    String json = ((ItemCacheStorage) itemStore.storage).read(keyValue, entityId, 1);
                    List list = (List) itemStore.jsonParser.a(json, new ItemListTypeToken(itemStore).b);
                    return list == null ? new ArrayList<>() : list;
                });
    }

    /**
     * The key is the server URL's hashCode, so each server gets its own entries. Different URLs
     * can still share a hash.
     */
    public final int cacheKey() {
        return ((ServerConfig) ((DefaultAppMarker) cache).getCurrentToken()).serverUrl.hashCode();
    }
}
