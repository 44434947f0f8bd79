package app.usher;

/**
 * The key data sources: the calls that use a key on the server, and the key lists, favourites and
 * their local order (WidgetOrderRepository). Callers cast to the source they need.
 */
public interface KeyRepository {
    /**
     * All keys of the badge, from the server when refresh is asked for: the key lists' source.
     */
    default io.reactivex.Single<java.util.List<CacheItem>> getKeys(int badgeId, boolean refresh) {
        return ((KeyOrderStore) this).observeOrder(badgeId, refresh);
    }

    /**
     * The local order of the favourite keys, by key id: the key lists' source.
     */
    default io.reactivex.Single<java.util.Map<Integer, Integer>> loadOrder() {
        return ((KeyOrderStore) this).observeLegacyOrder();
    }
}
