/*
 * Builds the list of badge outcomes. The page loader's entries are flattened, kept only when
 * location tracking applies and they are active at NTP time, and each survivor is resolved to an
 * Outcome.
 */
package app.usher;

import java.util.List;

public class ItemsViewModel extends RetryableObservable<List<Outcome>> {

    public final RequestListener clock;
    public final AccessEventListener capabilities;
    public final ListPageLoader pageLoader;
    public final BadgeAccessResolver accessResolver;

    public ItemsViewModel(TaskExecutor executor, ConfigMarker5 config,
                   RequestListener time,
                   ListPageLoader persistence,
                   BadgeAccessResolver converter, AccessEventListener capability) {

        super(executor, config);
        this.clock = time;
        this.pageLoader = persistence;
        this.accessResolver = converter;
        this.capabilities = capability;
    }

    @Override
    public io.reactivex.Single<List<Outcome>> createObservable() {

        // Each loaded list is split into single entries so the filters run per entry, and toList
        // collects the survivors. An empty page, or one where every entry is filtered out, gives
        // an empty list rather than an error.
        return this.pageLoader.createObservable()
            .toObservable()
            .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
            .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::isActive)
            .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::matches)
            .map((io.reactivex.functions.Function<EnrollmentState, Outcome>) this::toItem)
            .toList();
    }

    /**
     * The badges createObservable lists, under the name the region report reads them by.
     */
    public io.reactivex.Single<List<Outcome>> getItems() {
        return createObservable();
    }

    /**
     * Is active?
     *
     * @return yes|no
     */
    public final boolean isActive(final EnrollmentState s) {
        // Both checks must pass: the app holds fine-location permission, and the entry's org UI
        // config has a tracking mode other than NONE. The permission is re-read for every entry.
        return ((LocationPermissionChecker) this.capabilities).hasFineLocationPermission() &&
            ((UsherCodeConfig) ((BadgeSnapshot) s).orgUi).locationTrackingConfig !=
            LocationConfig.LocationTrackingMode.NONE;
    }

    public final boolean matches(EnrollmentState entry) {
        // Activity is judged against the clock's NTP time in seconds rather than the device's
        // system time.
        return entry.isActiveAt(((TrueTimeClock) this.clock)
            .getNtpTimeSeconds());
    }

    public final Outcome toItem(EnrollmentState entry) {
        // Each surviving entry is turned into its Outcome by the access resolver.
        return this.accessResolver
                .resolve(entry);
    }

}
