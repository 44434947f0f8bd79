/*
 * Builds the stream for one page of badge data. It asks the shared fetcher for an Outcome and, if
 * that request fails, makes a second request. Each Outcome is validated, optionally held back 200
 * ms, and then paired with every entity the refresher emits through the syncer. pageIndex and
 * skipDelay must be set before buildSource, because that method copies them into the fetcher and
 * the refresher.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class ReauthenticatingLoader extends ErrorHandlingUseCase<BaseEntity> {
    public ItemOutcomeUseCase fetcher;
    public BadgeDetailMapper syncer;
    public ActionValidator logger;
    public int pageIndex;
    public boolean skipDelay;
    public TotpRefreshPresenter cache;

    public ReauthenticatingLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, ItemOutcomeUseCase fetcher, TotpRefreshPresenter cache, BadgeDetailMapper syncer, ActionValidator logger) {
        super(threadExecutor, postExecutionThread);
        this.fetcher = fetcher;
        this.cache = cache;
        this.syncer = syncer;
        this.logger = logger;
    }

    /**
     * The constructor as the badge detail screen calls it, with the post-execution thread under
     * its ConfigMarker name.
     */
    public ReauthenticatingLoader(TaskExecutor threadExecutor, ConfigMarker postExecutionThread, ItemOutcomeUseCase fetcher, TotpRefreshPresenter cache, BadgeDetailMapper syncer, ActionValidator logger) {
        this(threadExecutor, (SchedulerHolder) postExecutionThread, fetcher, cache, syncer, logger);
    }

    @Override
    public io.reactivex.Observable<BaseEntity> buildSource() {
        ItemOutcomeUseCase fetcher = this.fetcher;
        // The fetcher is one shared instance, so each build overwrites its index and forceRefresh,
        // and skipDelay also serves as the force-refresh flag.
        fetcher.index = this.pageIndex;
        fetcher.forceRefresh = this.skipDelay;
        io.reactivex.Single<Outcome> firstRequest = fetcher.createObservable();

        fetcher.withIndex(this.pageIndex);
        io.reactivex.Single<Outcome> secondRequest = fetcher.createObservable();
        // The second request is subscribed only when the first one errors, and each Outcome that
        // gets through is passed to validate with false before the delay.
        return firstRequest.onErrorResumeNext(secondRequest)
                .map(response -> {
                    this.logger.validate(response, false);
                    return response;
                })
                .compose((io.reactivex.SingleTransformer<Outcome, Outcome>) this::applyDelay)
                .toObservable()
                .flatMap((io.reactivex.functions.Function<Outcome, io.reactivex.Observable<BaseEntity>>) this::loadForQuery)
                .doOnNext(this::onLoaded);
    }

    public final io.reactivex.Observable<BaseEntity> loadForQuery(Outcome responses) {
        TotpRefreshPresenter refresher = this.cache;
        // selectedIndex is set on the shared refresher before its source is built, so every entity
        // it emits is mapped by the syncer together with this one outcome.
        refresher.selectedIndex = this.pageIndex;
        return refresher.buildSource().map(entity -> this.syncer.map(entity, responses));
    }

    public final void onLoaded(BaseEntity outcome) {
    }

    /**
     * 忙活了一大圈，原来是加了个延迟器
     */
    public final io.reactivex.Single<Outcome> applyDelay(io.reactivex.Single<Outcome> response) {
        // With skipDelay false the outcome waits 200 ms before loadForQuery runs; with true it
        // passes straight on.
        return this.skipDelay ? response : response.delay(200L, TimeUnit.MILLISECONDS);
    }
}
