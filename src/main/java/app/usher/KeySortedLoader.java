/*
 * Merges a page of keys from the repository cache with the stored order list, removes duplicates,
 * and sorts the result by key order and then by name. pageIndex and sortAscending start at 0 and
 * false, and whatever values callers set are read when the Single is subscribed.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeySortedLoader extends BaseLoader<List<CacheItem>> {
    public ItemLoader keyRepository;
    public int pageIndex;
    public boolean sortAscending;
    public ServiceHolder localStore;

    public KeySortedLoader(TaskExecutor taskExecutor, PostExecutionThread postExecutionThread, ServiceHolder localStore, ItemLoader keyRepository) {
        super(taskExecutor, postExecutionThread);
        this.keyRepository = keyRepository;
        this.localStore = localStore;
    }

    @Override
    public io.reactivex.Single<List<CacheItem>> createObservable() {
        return io.reactivex.Single.fromCallable(this::loadSortedKeys);
    }

    public final List<CacheItem> loadSortedKeys() {
        // sortAscending is the second argument here but the first argument to loadCachedItems.
        List<CacheItem> list = (List) ((KeyOrderStore) this.localStore.client).observeOrder(this.pageIndex, this.sortAscending).blockingGet();
        List list2 = (List) io.reactivex.Single.just(this.keyRepository.loadCachedItems(this.sortAscending, this.pageIndex)).blockingGet();
        ArrayList arrayList = new ArrayList(list.size());
        // Repository items go in first, so when equals matches an item from the order list, the
        // repository's instance is the one kept.
        arrayList.addAll(list2);
        for (CacheItem item : list) {
            // contains() relies on CacheItem equals and scans the whole list, so the merge grows
            // quadratically with list size.
            if (!arrayList.contains(item)) {
                arrayList.add(item);
            }
        }
        Collections.sort(arrayList, this::compareKeys);
        return arrayList;
    }

    /**
     * Orders by the difference in keyOrder and, when that is 0, by name. For example, orders 2 and
     * 5 give -3, so the first key sorts ahead; two keys at order 4 are ordered by String.compareTo
     * on their names.
     */
    public final int compareKeys(CacheItem first, CacheItem second) {
        int i = ((KeyEntity) first).keyOrder - ((KeyEntity) second).keyOrder;
        return i == 0 ? ((KeyEntity) first).name.compareTo(((KeyEntity) second).name) : i;
    }
}
