package app.usher;

import java.util.List;

public interface PagedDataSource {
    /**
     * Loads the cache items for one page number.
     */
    i.c.y<List<CacheItem>> loadPages(int page);
}
