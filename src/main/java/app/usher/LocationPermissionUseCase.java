package app.usher;

import io.reactivex.Observable;

import java.util.List;

/**
 * Location-based monitoring source built on top of the location manager.
 */
public class LocationPermissionUseCase extends ErrorHandlingUseCase<List<Pair2<Integer, Boolean>>> {

    /**
     * Current location repository.
     */
    public ScanCache locationRepository;
    /**
     * Location manager instance.
     */
    public LocationProvider locationService;
    /**
     * Location state to save the current location and filter badges by location.
     */
    public RangeFilterUseCase locationState;
    /**
     * Monitoring parameters.
     */
    public final KeyListLoader schedulers;

    /**
     * repository becomes locationState, which filterByLocation updates on every position.
     */
    public LocationPermissionUseCase(TaskExecutor taskExecutor,
                                     ScanCache locationRepository,
                                     LocationProvider locationService,
                                     SchedulerHolder schedulerHolder,
                                     RangeFilterUseCase repository,
                                     KeyListLoader schedulers) {
        super(taskExecutor, schedulerHolder);
        this.locationRepository = locationRepository;
        this.locationService = locationService;
        this.locationState = repository;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<List<Pair2<Integer, Boolean>>> buildSource() {
        // Each emitted set of parameters decides, through buildRanges, where the positions come
        // from.
        return schedulers.createObservable().flatMapObservable(this::buildRanges);
    }

    public final Observable<List<Pair2<Integer, Boolean>>> buildRanges(
        ExpiringSettings parameters) {
        final Observable<List<Pair2<Integer, Boolean>>> result;
        // With alwaysTrackingLocation, positions come from the location service in continuous
        // mode. Otherwise they come from the repository's locationSubject.
        if (((LocationTrackingParam) parameters).alwaysTrackingLocation) {
            result = observeLocation(true).compose(this::toRangeList);
        } else {
            result = ((LocationStateMonitor) locationRepository)
                .locationSubject
                .switchMap(this::observeLocation)
                .compose(this::toRangeList);
        }
        return result;
    }
    public final Observable<List<Pair2<Integer, Boolean>>> filterByLocation(
        Pair2<Double, Double> location) {
        // The position is stored before the source is built, so the built source filters against
        // this position. Reversing the two lines would use the previous one.
        locationState.range = location;
        return locationState.createObservable().toObservable();
    }

    /**
     * The flag is unboxed, so a null Boolean throws a NullPointerException. buildRanges passes
     * true in always-tracking mode, and the location state otherwise.
     */
    public final Observable<Pair2<Double, Double>> observeLocation(Boolean continuous) {
        final Observable<Pair2<Double, Double>> result;
        result = locationService.observeLocation(continuous.booleanValue()).observeOn(io.reactivex.schedulers.Schedulers.io());
        return result;
    }

    public final Observable<List<Pair2<Integer, Boolean>>> toRangeList(
        Observable<Pair2<Double, Double>> observable) {
        return observable.distinctUntilChanged().flatMap(this::filterByLocation);
    }


    /**
     * The tracking service's name for {@link #dispose}.
     */
    public void stop() {
        dispose();
    }
}
