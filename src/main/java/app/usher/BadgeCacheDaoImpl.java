package app.usher;

/**
 * Writes one cached entry by server-URL hash, content, org id and cache type.
 */
public interface BadgeCacheDaoImpl extends BadgeCacheDao {
    void saveEntries(int serverUrlHash, String content, int orgId, int cacheTypeId);
}
