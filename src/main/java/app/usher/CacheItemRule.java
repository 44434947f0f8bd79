package app.usher;

import java.util.Comparator;

/**
 * Orders a badge's keys for the gesture upload by their key order, lowest first.
 */
public final class CacheItemRule implements Comparator<CacheItem> {
    public static final CacheItemRule INSTANCE = new CacheItemRule();

    private CacheItemRule() {
    }

    @Override
    public int compare(CacheItem first, CacheItem second) {
        return Integer.compare(((KeyEntity) first).keyOrder, ((KeyEntity) second).keyOrder);
    }
}
