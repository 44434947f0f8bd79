/*
 * Emits, as a single list, the integer ids stored in a set under key in the token store's
 * tokensByKey map. The list follows the set's iteration order.
 */
package app.usher;

import java.util.List;
import java.util.Set;

public class SelectedIdsLoader extends RetryableObservable<List<Integer>> {
    public String key;
    public StoreData store;

    @Override
    public io.reactivex.Single<List<Integer>> createObservable() {
        StoreData storeData = this.store;
        String key = this.key;
        // The map lookup runs when createObservable is called, not at subscription. key must be
        // assigned beforehand because the constructor does not set it, and a missing entry gives
        // null, which Single.just rejects with NullPointerException.
        return io.reactivex.Single.just(((TokenStore) storeData).tokensByKey.get(key))
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Set, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .toList();
    }

    public SelectedIdsLoader(TaskExecutor taskExecutor,
            PostExecutionThread postExecutionThread, StoreData store) {
        super(taskExecutor, postExecutionThread);
        this.store = store;
    }
}
