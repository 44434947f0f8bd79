package app.usher;

/**
 * Whether entries of a cache type are stored for an account and id, as the inbox source picker
 * asks it.
 */
public interface FeatureSettings {
    boolean isEnabled(int accountHash, int cachePolicy, int configId);
}
