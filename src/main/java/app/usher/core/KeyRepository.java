package app.usher.core;

import java.util.List;

import app.usher.CacheItem;
import io.reactivex.Completable;

/**
 * The key repository as the favourite-key editor uses it: it also saves a badge's favourite keys
 * on the server.
 */
public interface KeyRepository extends app.usher.KeyRepository {

    /**
     * Sends the badge's favourite keys and reloads the cached favourites from the server.
     */
    Completable saveFavoriteKeys(int badgeId, List<CacheItem> keys);
}
