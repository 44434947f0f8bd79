package app.usher;

/**
 * Stored access records, keyed by (limit, cacheType, offset).
 */
public interface AccessRecordRepository extends FeatureSettings {

    CacheConfig findEntry(int limit, int offset, int cacheType);

    boolean hasEntry(int limit, int cacheType, int offset);

    /**
     * hasEntry under the name the inbox source picker calls: an entry of this cache type is stored
     * for the account hash and id.
     */
    @Override
    default boolean isEnabled(int accountHash, int cachePolicy, int configId) {
        return hasEntry(accountHash, cachePolicy, configId);
    }
}
