/*
 * Loads saved regions from the region store as a duplicate-free list for its retryable base class;
 * errors are logged and yield an empty list.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class BadgeListLoader extends RetryableObservable<List<GeoLocation>> {
    public final Callback4 errorHandler;
    public final MarkerInterface2 source;

    public BadgeListLoader(TaskExecutor t, ConfigMarker5 l, Callback4 eh, MarkerInterface2 s) {
        super(t, l);
        this.errorHandler = eh;
        this.source = s;
    }

    @Override
    public io.reactivex.Single<List<GeoLocation>> createObservable() {
        // Example: regions [A, B, A] come out as [A, B], keeping the order each was first seen; if
        // loading throws, the logger gets the exception and the result is [].
        return io.reactivex.Single.fromCallable(this::loadItems).toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).distinct().toList()
                .doOnError((io.reactivex.functions.Consumer<Throwable>) this::handleError).onErrorReturnItem(new ArrayList());
    }

    public final List<GeoLocation> loadItems() {
        return ((RegionPreferenceStore) source).loadRegions();
    }

    public final void handleError(Throwable e) {
        ((AppLogger) errorHandler).logThrowable(e);
    }
}
