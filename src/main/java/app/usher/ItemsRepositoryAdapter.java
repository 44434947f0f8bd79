/*
 * Adapts a KeyCacheStore to the GestureSource interface: gestures for an org id are that store's
 * cached keys for the same id, returned unchanged.
 */
package app.usher;

import java.util.List;

public class ItemsRepositoryAdapter implements GestureSource {
    public final KeyCacheStore source;

    public ItemsRepositoryAdapter(KeyCacheStore source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Single<List<CacheItem>> getGestures(int orgId) {
        return source.loadKeysFromCache(orgId);
    }
}
