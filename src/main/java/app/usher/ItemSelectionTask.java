/*
 * Loads a list of ids up to limit, passes them through the saver, and keeps each distinct id whose
 * item is activated. limit must be set before createObservable, which copies it into the loader.
 */
package app.usher;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class ItemSelectionTask extends RetryableObservable<List<Integer>> {

    public final ItemOutcomeUseCase selector;
    public int limit;
    public IntListUseCase loader;
    public BadgeIdsTask saver;

    public ItemSelectionTask(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
            ItemOutcomeUseCase selector,
            IntListUseCase loader,
            BadgeIdsTask saver) {
        super(taskExecutor, schedulerHolder);
        this.selector = selector;
        this.loader = loader;
        this.saver = saver;
    }

    @Override
    public Single<List<Integer>> createObservable() {
        IntListUseCase loader = this.loader;
        loader.targetId = limit;
        // distinct keeps first occurrences, so saver output [3, 3, 5] becomes [3, 5] before
        // filtering.
        return loader.createObservable()
                .flatMap((Function) (Function<List, SingleSource>) this::saveSelection)
                .flattenAsObservable(ListCastFunction.INSTANCE)
                .distinct()
                .filter((Predicate<Integer>) this::isSelectable)
                .toList();
    }

    public final SingleSource<List<Integer>> saveSelection(List<Integer> ids) {
        BadgeIdsTask saver = this.saver;
        saver.ids = ids;
        return saver.createObservable();
    }

    public final boolean isSelectable(Integer id) {
        ItemOutcomeUseCase selector = this.selector;
        selector.withIndex(id.intValue());
        // Blocks the calling thread for each id until the selector's Single gives its result;
        // withIndex must come before createObservable because the selector is shared.
        return ((BadgeModel2) selector.createObservable().blockingGet()).activated;
    }
}
