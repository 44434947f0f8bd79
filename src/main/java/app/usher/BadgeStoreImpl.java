package app.usher;

/**
 * The org-level cache as BadgeSyncRepository uses it: LocationCacheStore. Rows are keyed by the
 * server URL hash, the org id and the cache type.
 */
public interface BadgeStoreImpl extends BadgeStore {
    boolean hasRecord(int serverUrlHash, int orgId, int cacheTypeId);

    boolean isExpired(int serverUrlHash, int orgId, int cacheTypeId);

    String load(int serverUrlHash, int orgId, int cacheTypeId);

    void save(int serverUrlHash, String content, int orgId, int cacheTypeId);
}
