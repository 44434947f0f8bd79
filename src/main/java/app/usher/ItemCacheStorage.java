package app.usher;

/**
 * Reads one cached entry by server-URL hash, id and cache type.
 */
public interface ItemCacheStorage {
    String read(int serverUrlHash, int id, int cacheTypeId);
}
