package app.usher;

/**
 * The org-level cache as the cached item repository reads it: the Gson that parses the stored
 * lists (jsonParser) and the cache table they are stored in (storage; the page source reads it
 * as cacheStore).
 */
public abstract class ItemCacheStore {
    public final com.google.gson.Gson jsonParser;
    public final UsherEventMarker storage;
    public final UsherEventMarker cacheStore;
    /**
     * jsonParser and storage as the push item repository reads them.
     */
    public final com.google.gson.Gson gson;
    public final BadgeCacheDao dao;

    public ItemCacheStore(com.google.gson.Gson jsonParser, UsherEventMarker storage) {
        this.jsonParser = jsonParser;
        this.storage = storage;
        this.cacheStore = storage;
        this.gson = jsonParser;
        this.dao = (BadgeCacheDao) storage;
    }
}
