package app.usher;

import java.util.List;

/**
 * Emits true when any per-index request returns true; a failed request counts as false.
 */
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
    public i.c.y<Boolean> createObservable() {

        // attemptCount is copied into the use case as its limit before the stream is built.
        loaderState.limit = attemptCount;

        return loaderState.createObservable()
                .c(ListCastFunction5.instance)
                .a(this::retryRequest, false, Integer.MAX_VALUE)
                .o()
                .d(this::containsTrue);
    }

    /**
     * forceRetry chooses the API call and the error logger; both branches send the same attempt
     * count, index, time and location.
     */
    public final i.c.r_2<Boolean> retryRequest(int index) {
        Boolean fallback = false;
        i.c.y tryFetchSingle;
        // every request carries the current time and location; a failed request yields false
        if (forceRetry) {
            RetryPolicyService service = (RetryPolicyService) retryPolicy;
            // Copied into locals so the error lambda logs exactly the values that were sent.
            int attemptCount = this.attemptCount;
            long timestamp = ((DeviceClock) service.clock).now();
            // A null location or null coordinates throw NullPointerException before the request
            // starts.
            ValuePair location = service.locationProvider.getLastLocation();
            tryFetchSingle = service.api.requestWithFailureLog(attemptCount, index, timestamp,
                    ((Double) location.first).doubleValue(), ((Double) location.second).doubleValue())
                    .a((i.c.h0.f_2<Throwable>) error -> service.logFailureError(attemptCount, index, timestamp, location, error))
                    .a(fallback);
        } else {
            RetryPolicyService service = (RetryPolicyService) retryPolicy;
            int attemptCount = this.attemptCount;
            long timestamp = ((DeviceClock) service.clock).now();
            ValuePair location = service.locationProvider.getLastLocation();
            tryFetchSingle = service.api.requestWithSuccessLog(attemptCount, index, timestamp,
                    ((Double) location.first).doubleValue(), ((Double) location.second).doubleValue())
                    .a((i.c.h0.f_2<Throwable>) error -> service.logSuccessError(attemptCount, index, timestamp, location, error))
                    .a(fallback);
        }
        return tryFetchSingle.d();
    }

    public final boolean containsTrue(List<Boolean> list) {
        // An empty list yields false.
        return list.contains(true);
    }
}
