/*
 * Answers, by blocking, whether the items for an index are empty, using the shared
 * ItemOutcomeUseCase without forcing a refresh.
 */
package app.usher;

import java.util.List;

public class ZeroCountChecker {
    public ItemOutcomeUseCase useCase;

    public ZeroCountChecker(final ItemOutcomeUseCase useCase2) {
        this.useCase = useCase2;
    }

    public boolean checkCount(int idx) {
        ItemOutcomeUseCase getItemsUseCase = this.useCase;
        // index and forceRefresh are overwritten on the shared use case and stay set after this
        // call.
        getItemsUseCase.index = idx;
        getItemsUseCase.forceRefresh = false;
        // blockingGet waits on the calling thread. Any error yields false, so false means either a
        // non-empty list or a failure.
        return (Boolean) getItemsUseCase.createObservable()
            .map(BodyExtractor.INSTANCE)
            .map((io.reactivex.functions.Function<List, Integer>) List::size)
            .map((io.reactivex.functions.Function<Integer, Boolean>) this::isZero)
            .onErrorReturnItem(Boolean.valueOf(false)).blockingGet();
    }

    public final boolean isZero(int count) {
        return count == 0;
    }
}
