/*
 * Counts how many stored devices are in a qualifying state and emits that count as a Long. The
 * device list is loaded on subscription, flattened and mapped to an Integer per entry through
 * NameExtractor; checkState then asks stateSource for that value's status. Status 1 or 2 counts
 * directly. Any other status loads the device's filters from the repository and counts only if one
 * of them reports mask 101. stateSource and repository are reconfigured for each device through
 * shared fields.
 */
package app.usher;

import java.util.List;

public class EnrollmentStateUseCase extends RetryableObservable<Long> {
    public SettingsStore repository;
    public SortedItemLoader idProvider;
    public PermissionStatusTask stateSource;

    public EnrollmentStateUseCase(TaskExecutor taskExecutor, SchedulerHolder scheduler,
            SettingsStore repository, SortedItemLoader idProvider, PermissionStatusTask stateSource) {
        super(taskExecutor, scheduler);
        this.repository = repository;
        this.idProvider = idProvider;
        this.stateSource = stateSource;
    }

    @Override
    public io.reactivex.Single<Long> createObservable() {
        return io.reactivex.Single.fromCallable(this::getDevices)
                .flattenAsObservable(ListExtractor.INSTANCE)
                .map(NameExtractor.INSTANCE)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.ObservableSource>) this::checkState)
                .filter((io.reactivex.functions.Predicate<Boolean>) Boolean::booleanValue)
                .count();
    }

    public final List<DefaultSettings> getDevices() {
        return idProvider.loadSortedItems();
    }

    public final io.reactivex.ObservableSource<Boolean> checkState(Integer state) {
        stateSource.level = state;
        return stateSource.createObservable().flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Integer, io.reactivex.SingleSource>) s -> {
            io.reactivex.Single<Boolean> stateChecker;
            // Example: status 2 yields true at once, while status 0 yields true only if some
            // loaded filter has mask 101.
            if (s == 1 || s == 2) {
                stateChecker = io.reactivex.Single.just(true);
            } else {
                repository.withIndex(state);
                stateChecker = repository.createObservable()
                        .map(BodyExtractor.INSTANCE)
                        .toObservable()
                        .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                        .filter((io.reactivex.functions.Predicate<ProcessFilter>) this::isLocked)
                        .map(h -> true)
                        .firstOrError()
                        .onErrorReturnItem(false);
            }
            return stateChecker;
        })).toObservable();
    }

    /**
     * Only a filter whose getMask returns exactly 101 counts; one returning 113, for instance,
     * does not.
     */
    public final boolean isLocked(ProcessFilter history) {
        return history.getMask() == 101;
    }
}
