package app.usher;

/**
 * The org-level cache table as the push item repository holds it.
 */
public interface BadgeCacheDao {
}
