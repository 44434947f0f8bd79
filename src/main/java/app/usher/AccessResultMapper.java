/*
 * Loads a stored session for orgId through sessionRepo, then hands it to requestUseCase and
 * returns that task's pair. orgId must be set before createObservable, which copies it into
 * sessionRepo.index at call time rather than on subscription.
 */
package app.usher;

import io.reactivex.Single;

public class AccessResultMapper extends RetryableObservable<Pair2<Boolean, String>> {
    public ConditionalFetchTask requestUseCase;
    public StoredValueLoader sessionRepo;
    public int orgId;

    public AccessResultMapper(TaskExecutor executor, ConfigMarker5 configMarker,
                              ConditionalFetchTask requestUseCase,
                              StoredValueLoader sessionRepo) {
        super(executor, configMarker);
        this.requestUseCase = requestUseCase;
        this.sessionRepo = sessionRepo;
    }

    /**
     * Configures the shared requestUseCase with the loaded session, then returns its Single.
     * flatMap subscribes to it once the session arrives.
     */
    public final io.reactivex.SingleSource<Pair2<Boolean, String>> mapResult(RequestConfig session) {
        requestUseCase.request = session;
        return requestUseCase.createObservable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Single<Pair2<Boolean, String>> createObservable() {
        sessionRepo.index = orgId;
        return sessionRepo.createObservable().flatMap(this::mapResult);
    }

}
