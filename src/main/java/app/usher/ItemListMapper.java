/*
 * Keeps the items that CacheItemRule accepts, in their original order, and returns them as a new
 * list. Nothing is reordered, and the call blocks until it is done.
 */
package app.usher;

import java.util.List;

public class ItemListMapper {
    public List<CacheItem> sortItems(List<CacheItem> all) {
        return (List) io.reactivex.Single.just(all)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter(CacheItemRule.INSTANCE)
                .toList()
                .blockingGet();
    }

}
