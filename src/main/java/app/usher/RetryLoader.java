/*
 * Sends one check-in request for each index that loaderState produces and reduces all the replies
 * to a single Boolean. The result is true when any request returned true. createObservable first
 * copies attemptCount into loaderState, then flattens the produced list and merges one
 * retryRequest per index. forceRetry chooses which of the two check-in calls each request uses. A
 * failed request is logged and then counts as false, so no single failure fails the whole result.
 */
package app.usher;

import java.util.List;

public class RetryLoader extends RetryableObservable<Boolean> {

    public int attemptCount;
    public final ItemSelectionTask loaderState;
    public final Tagged3 retryPolicy;
    public boolean forceRetry;

    public RetryLoader(TaskExecutor taskExecutor, ConfigMarker5 configMarker, Tagged3 retryPolicy, ItemSelectionTask loaderState) {
        super(taskExecutor, configMarker);
        this.retryPolicy = retryPolicy;
        this.loaderState = loaderState;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {

        // The limit is refreshed on every build, so the index list follows the current
        // attemptCount.
        loaderState.limit = attemptCount;

        // A maxConcurrency of Integer.MAX_VALUE lets all requests run at once, and toList waits
        // for every one before containsTrue decides.
        return loaderState.createObservable()
                .flattenAsObservable(ListCastFunction5.instance)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.Observable<Boolean>>) this::retryRequest, false, Integer.MAX_VALUE)
                .toList()
                .map((io.reactivex.functions.Function<List<Boolean>, Boolean>) this::containsTrue);
    }

    public final io.reactivex.Observable<Boolean> retryRequest(int index) {
        Boolean fallback = false;
        io.reactivex.Single<Boolean> tryFetchSingle;
        // every request carries the current time and location; a failed request yields false
        if (forceRetry) {
            ResponseHandler service = (ResponseHandler) retryPolicy;
            // These values are copied into locals so the error lambda logs exactly the ones this
            // request was sent with.
            int attemptCount = this.attemptCount;
            long timestamp = service.listener.getNtpTimeSeconds();
            Pair2<Double, Double> location = service.analytics.getLastLocation();
            tryFetchSingle = service.responseParser.requestCheckIn(attemptCount, index, timestamp,
                    ((Double) location.first).doubleValue(), ((Double) location.second).doubleValue())
                    .doOnError(error -> service.logFailure(attemptCount, index, timestamp, location, error))
                    .onErrorReturnItem(fallback);
        } else {
            ResponseHandler service = (ResponseHandler) retryPolicy;
            int attemptCount = this.attemptCount;
            long timestamp = service.listener.getNtpTimeSeconds();
            Pair2<Double, Double> location = service.analytics.getLastLocation();
            tryFetchSingle = service.responseParser.requestCheckInWithFlag(attemptCount, index, timestamp,
                    ((Double) location.first).doubleValue(), ((Double) location.second).doubleValue())
                    .doOnError(error -> service.logSuccess(attemptCount, index, timestamp, location, error))
                    .onErrorReturnItem(fallback);
        }
        return tryFetchSingle.toObservable();
    }

    /**
     * For example, [false, true, false] gives true, and an empty list, meaning no indices, gives
     * false.
     */
    public final boolean containsTrue(List<Boolean> list) {
        return list.contains(true);
    }
}
