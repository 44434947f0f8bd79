package app.usher;

/**
 * The stored badges, in their order: {@link SortedItemLoader}.
 */
public class BadgeCache extends SortedItemLoader {
    public BadgeCache(AppMarker accountSource, Callback cacheStore) {
        super(accountSource, cacheStore);
    }
}
