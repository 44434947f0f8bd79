/*
 * Produces a stream of badge range results, as lists of integer and boolean pairs, driven by the
 * key list loader's parameters and the device location. Each parameters value picks a location
 * source: a continuous location request when location is always tracked, otherwise the
 * repository's location subject. Each location is written into the shared RangeFilterUseCase
 * before that use case's source is built, so the filter runs against the location just received.
 */
package app.usher;

import i.c.r_2;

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
    public r_2<List<Pair2<Integer, Boolean>>> buildSource() {
        // Each parameters value from the loader is turned into a range stream by buildRanges.
        return schedulers.createObservable().b(this::buildRanges);
    }

    public final r_2<List<Pair2<Integer, Boolean>>> buildRanges(
        ExpiringSettings parameters) {
        final r_2<List<Pair2<Integer, Boolean>>> result;
        if (((LocationTrackingParam) parameters).alwaysTrackingLocation) {
            // Always-on tracking asks the location service for continuous updates.
            result = observeLocation(true).a(this::toRangeList);
        } else {
            // Without always-on tracking, locations come from the repository's subject instead of
            // a direct request.
            result = ((LocationStateMonitor) locationRepository)
                .locationSubject
                .h(this::filterByLocation)
                .a(this::toRangeList);
        }
        return result;
    }
    public final r_2<List<Pair2<Integer, Boolean>>> filterByLocation(
        Pair2<Double, Double> location) {
        // Sets the range before calling buildSource so the source is built after the new location
        // is in place; the filter is shared, so a later call overwrites this range.
        locationState.range = location;
        return locationState.buildSource().d();
    }

    public final r_2<Pair2<Double, Double>> observeLocation(Boolean continuous) {
        final r_2<Pair2<Double, Double>> result;
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        result = locationService.requestLocation(continuous.booleanValue()).a(i.c.l0.b.b());
        return result;
    }

    public final r_2<List<Pair2<Integer, Boolean>>> toRangeList(
        r_2<Pair2<Double, Double>> observable) {
        return observable.f().a(this::filterByLocation);
    }

}
