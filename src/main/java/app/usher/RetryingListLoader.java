/*
 * Builds a deduplicated list of geo locations. When location is off it returns an empty list
 * immediately. Otherwise it flattens the source's items, maps each one through two functions into
 * a list, flattens those lists, removes duplicates, and collects the result. Errors in the stream
 * are logged and replaced with an empty list.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class RetryingListLoader extends RetryableObservable<List<GeoLocation>> {
    public final ItemsViewModel source;
    public final Callback4 errorHandler;
    public final AccessEventListener connectivity;

    public RetryingListLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, ItemsViewModel source,
                               AccessEventListener connectivity, Callback4 errorHandler) {
        super(threadExecutor, postExecutionThread);
        this.source = source;
        this.connectivity = connectivity;
        this.errorHandler = errorHandler;
    }

    @Override
    public io.reactivex.Single<List<GeoLocation>> createObservable() {
        // Checked once when the observable is built, not again on each subscription.
        if (!((LocationStatusChecker) connectivity).isLocationEnabled())
            return io.reactivex.Single.just(new ArrayList<>());

        return source.createObservable()
                .flattenAsObservable(ListCaster3.INSTANCE)
                .map(AccessTokenExtractor.INSTANCE)
                .map(ServerStatusFunction.INSTANCE)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .distinct()
                .toList()
                .doOnError((io.reactivex.functions.Consumer<Throwable>) this::onError)
                .onErrorReturnItem(new ArrayList<GeoLocation>());
    }

    public final void onError(Throwable error) {
        ((ErrorLogger) errorHandler).logThrowable(error);
    }
}
