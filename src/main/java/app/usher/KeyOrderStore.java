package app.usher;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * The keys of a badge and the local order of the favourite keys.
 */
public interface KeyOrderStore {
    /**
     * Key id to position; a higher position sorts first.
     */
    Single<Map<Integer, Integer>> observeLegacyOrder();

    /**
     * All keys of the badge, from the server when refresh is set.
     */
    Single<List<CacheItem>> observeOrder(int badgeId, boolean refresh);
}
