package app.usher;

import io.reactivex.functions.Predicate;

/**
 * Keeps a badge's favourite keys for the gesture upload: the keys marked favourite.
 */
public final class CacheItemRule implements Predicate<CacheItem> {
    public static final CacheItemRule INSTANCE = new CacheItemRule();

    private CacheItemRule() {
    }

    @Override
    public boolean test(CacheItem item) {
        return ((KeyEntity) item).favoriteKey;
    }
}
