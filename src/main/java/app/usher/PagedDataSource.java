/*
 * Declares a source that loads one page, chosen by page number, as a Single list of CacheItem.
 */
package app.usher;

import java.util.List;

public interface PagedDataSource {
    io.reactivex.Single<List<CacheItem>> loadPages(int page);
}
