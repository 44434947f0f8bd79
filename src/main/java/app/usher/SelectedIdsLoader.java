package app.usher;

import java.util.List;
import java.util.Set;

public class SelectedIdsLoader extends RetryableObservable<List<Integer>> {
    /**
     * Not set by the constructor. It must be assigned before buildSingle runs.
     */
    public String key;
    public StoreData store;

    @Override
    public i.c.y<List<Integer>> buildSingle() {
        StoreData storeData = this.store;
        String key = this.key;
        // Emits the values stored under key as a list. Set order is not kept, since TokenStore
        // uses a HashSet.
        return i.c.y.b((Set<Integer>) ((TokenStore) storeData).tokensByKey.get(key))
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<Set, i.c.r_2>) i.c.r_2::a)
                .o();
    }

    public SelectedIdsLoader(TaskExecutor taskExecutor,
            PostExecutionThread postExecutionThread, StoreData store) {
        super(taskExecutor, postExecutionThread);
        this.store = store;
    }
}
