/*
 * Checks a user's keys in two passes and emits whether any of them passes a remote access check.
 * createObservable first fetches the key ids through fetchIds and counts how many pass the local
 * checkCount. validateId fails the stream when that count is zero. Otherwise the ids are fetched
 * again, each is sent through fetchStatus, and containsTrue reduces the results to one Boolean.
 */
package app.usher;

import java.util.List;

public class KeyUsageUseCase extends BaseLoader<Boolean> {

    public KeyAccessRepository api;
    public ZeroCountChecker repository;
    public ItemSelectionTask listUseCase;
    /**
     * Neither constructor sets this, so it stays 0 until assigned, and fetchIds copies it into the
     * list task.
     */
    public int userId;

    public KeyUsageUseCase(TaskExecutor executor, SchedulerHolder provider, KeyAccessRepository api, ZeroCountChecker repository, ItemSelectionTask listUseCase) {
        super(executor, provider);

        this.api = api;
        this.repository = repository;
        this.listUseCase = listUseCase;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // Example: ids [3, 5] where only 5 passes checkCount gives a count of 1, which passes
        // validateId. The remote results [false, true] then yield true. If no id passes, the count
        // is 0 and the error is raised before the second fetch runs.
        return this.fetchIds().flattenAsObservable(IdListFlattener.INSTANCE).doOnNext((io.reactivex.functions.Consumer<Integer>) this::onEvent).map((io.reactivex.functions.Function<Integer, Boolean>) this::queryStatus).filter((io.reactivex.functions.Predicate<Boolean>) Boolean::valueOf).count()
                .doOnSuccess((io.reactivex.functions.Consumer<Long>) this::validateId).flatMap((io.reactivex.functions.Function<Long, io.reactivex.SingleSource<? extends Boolean>>) count -> fetchIds().flattenAsObservable(IdListFlattener.INSTANCE).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.ObservableSource>) this::fetchStatus).toList().map((io.reactivex.functions.Function<List<Boolean>, Boolean>) this::containsTrue));
    }

    public final void onEvent(Integer a) {

    }

    public final boolean containsTrue(List<Boolean> b) {
        return b.contains(true);
    }

    public final void validateId(Long p1) {
        if (p1 <= 0L) {
            // Raised from doOnSuccess, so it ends the Single with an error instead of a value.
            throw new ErrorCodeException(10020);
        }
    }

    public final io.reactivex.ObservableSource<Boolean> fetchStatus(Integer keyId) {
        KeyAccessRepository api = this.api;
        int userId = this.userId;
        int intValue = keyId;
        // The cast requires the injected repository to be a KeyAccessRepositoryImpl; any other
        // implementation throws ClassCastException here.
        KeyAccessRepositoryImpl accessRepository = (KeyAccessRepositoryImpl) api;
        return accessRepository.apiProvider.get().checkKeyAccess(userId, intValue, intValue, 1, intValue).map(response -> accessRepository.extractBody(response))
                .map(body -> accessRepository.toBoolean(body)).onErrorReturnItem(Boolean.valueOf(false)).toObservable();
    }

    public final Boolean queryStatus(Integer keyId) {
        return this.repository.checkCount(keyId);
    }

    public final io.reactivex.Single<List<Integer>> fetchIds() {
        // This writes shared state on the list task, and createObservable calls this twice,
        // rewriting the limit each time.
        this.listUseCase.limit = this.userId;
        return this.listUseCase.createObservable();
    }

    /**
     * The form the location tracking manager builds it by.
     */
    public KeyUsageUseCase(TaskExecutor executor, PostExecutionThread thread, KeyAccessRepository api,
            ZeroCountChecker repository, ItemSelectionTask listUseCase) {
        // The thread object must also be a SchedulerHolder, or the cast throws.
        this(executor, (SchedulerHolder) thread, api, repository, listUseCase);
    }
}
