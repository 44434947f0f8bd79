package app.usher;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads geo locations from the items source and logs any error through the error handler.
 */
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
    public i.c.y<List<GeoLocation>> createObservable() {
        // When location is off, emits an empty list without touching the source.
        if (!((LocationStatusChecker) connectivity).isLocationEnabled())
            return i.c.y.b(new ArrayList<>());

        return source.createObservable()
                .c(ListCaster3.INSTANCE)
                .f(AccessTokenExtractor.INSTANCE)
                .f(ServerStatusFunction.INSTANCE)
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .e()
                .o()
                .a((i.c.h0.f_2<Throwable>) this::onError)
                .a(new ArrayList<GeoLocation>());
    }

    public final void onError(Throwable error) {
        ((ErrorLogger) errorHandler).logThrowable(error);
    }
}
