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
    public i.c.y<List<GeoLocation>> createObservable() {
        // A failure from loadRegions is passed to handleError, and a new empty ArrayList is the
        // fallback value.
        return i.c.y.a(this::loadItems).d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).e().o()
                .a((i.c.h0.f_2<Throwable>) this::handleError).a(new ArrayList());
    }

    public final List<GeoLocation> loadItems() {
        return ((RegionPreferenceStore) source).loadRegions();
    }

    /**
     * errorHandler must be an AppLogger, or a ClassCastException is thrown.
     */
    public final void handleError(Throwable e) {
        ((AppLogger) errorHandler).logThrowable(e);
    }
}
