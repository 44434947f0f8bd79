/*
 * Refreshes location status as a retryable Single whose base class, given the task executor and
 * scheduler, subscribes to createObservable. The chain asks the location provider whether tracking
 * is on and, only then, whether location is enabled. It logs the outcome through the view, and
 * turns every failure into false.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class LocationRefreshPresenter extends RetryableObservable<Boolean> {
    public final LocationProvider locationService;
    public final Callback4 view;

    public LocationRefreshPresenter(Callback4 view2, TaskExecutor stateHolder, ConfigMarker5 scheduler, LocationProvider locationService2) {
        super(stateHolder, scheduler);
        this.view = view2;
        this.locationService = locationService2;
    }

    public final io.reactivex.Single<Boolean> enableLocation(Boolean isEnabled) {
        return isEnabled
                ? locationService.observeEnabled()
                : io.reactivex.Single.just(Boolean.valueOf(false));
    }

    /**
     * The view must also implement LogReporter; otherwise each report method throws
     * ClassCastException.
     */
    public final void reportResult(Boolean result) {
        LogReporter reporter;
        String str;
        if (result) {
            reporter = (LogReporter) view;
            str = "Succeed in refreshing location info";
        } else {
            reporter = (LogReporter) view;
            str = "Failed in refreshing location info";
        }
        reporter.info(str);
    }

    public final void reportEnableError(Throwable error) {
        ((LogReporter) view).logThrowableWithMessage(error, "Failed in turning on the location settings.");
    }

    public final void reportTimeout(Throwable throwable) {
        ((LogReporter) view).logThrowableWithMessage(throwable, "Probably timed out in refreshing location info");
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // The filter passes only true, so enableLocation sees only true. If tracking is off, the
        // empty Maybe makes flatMapSingle signal NoSuchElementException, which is logged as a
        // timeout and becomes false. The first doOnError sees only errors from observeTracking.
        // The five-second timeout covers both provider calls, and onErrorReturnItem means the
        // Single never errors.
        return locationService.observeTracking()
                .filter(Boolean::booleanValue)
                .doOnError(this::reportEnableError)
                .flatMapSingle((io.reactivex.functions.Function) (io.reactivex.functions.Function<Boolean, io.reactivex.Single>) this::enableLocation)
                .timeout(5L, TimeUnit.SECONDS)
                .doOnSuccess((io.reactivex.functions.Consumer<Boolean>) this::reportResult)
                .doOnError((io.reactivex.functions.Consumer<Throwable>) this::reportTimeout)
                .onErrorReturnItem(Boolean.valueOf(false));
    }
}
