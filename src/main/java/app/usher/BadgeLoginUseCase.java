/*
 * For each badge, decides whether to report the device location for it and returns one (badge id,
 * result) pair per badge. createObservable loads the badges from the data provider and runs
 * loginBadge on each one. loginBadge reports only when the badge's org tracks location always and
 * one of its fences matches a current region id; otherwise it yields false at once. parentScope
 * must hold a LocationRequestParam before subscription, because loginBadge reads the region ids,
 * the location and the event type from it.
 */
package app.usher;

import java.util.Iterator;
import java.util.List;

public class BadgeLoginUseCase extends RetryableObservable<List<Pair2<Integer, Boolean>>> {

    // region Methods
    public final io.reactivex.Observable<Pair2<Integer, Boolean>> loginBadge(final Outcome badge) {
        List<String> regionIds = ((LocationRequestParam) parentScope).regionRequestIdList;
        // The location setting is read but does not take part in the check below
        Boolean.valueOf(((LocationStateMonitor) settings).locationEnabled).booleanValue();

        // Only badges that always track location are checked against the current regions
        boolean shouldValidateLocation = ((UsherCodeConfig) ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).orgUi).locationTrackingConfig == LocationConfig.LocationTrackingMode.ALWAYS;
        boolean containRegion = false;

        if (shouldValidateLocation) {
            List<GeoLocation> regionsFence = ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).telemetryConditions;
            // A fence matches a region when the decimal string of its hashCode equals the region
            // id; a fence whose hashCode is 42 matches the region id "42". The outer loop stops at
            // the first match, so one matching pair is enough.
            Iterator<String> regionIterator = regionIds.iterator();
            while (regionIterator.hasNext()) {
                String regionId = regionIterator.next();
                Iterator<GeoLocation> beaconIterator = regionsFence.iterator();
                while (beaconIterator.hasNext()) {
                    GeoLocation beacon = beaconIterator.next();
                    if (String.valueOf(beacon.hashCode()).equals(regionId)) {
                        containRegion = true;
                        break;
                    }
                }
                if (containRegion) {
                    break;
                }
            }
            ((AppLogger) logger).debug("badge id :" + ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).badgeId + ", containRegion : " + containRegion);
        }


        // This is the only path that makes a network call. Its request is built from the badge id
        // and the location held by parentScope.
        if (shouldValidateLocation && containRegion) {
            final LocationReporter reporter = this.repository;
            final int badgeId = ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).badgeId;
            LocationRequestParam param = (LocationRequestParam) parentScope;
            final Pair2 location = param.location;
            String eventType = param.eventType.toString();
            final FavoriteRequestBuilder locationRepository = (FavoriteRequestBuilder) reporter.uploader;
            QueryBuilder request = locationRepository.buildRequest(badgeId, location);
            // isDone maps the report response to a Boolean. After both error callbacks run,
            // onErrorReturnItem turns any failure into false, so one failed report does not end
            // the combined stream for the other badges.
            io.reactivex.Single<Pair2<Integer, Boolean>> locationResult = locationRepository.dataSource.get().reportLocationWithRegionEvent(request, badgeId, eventType)
                    .map(response -> locationRepository.isDone(response))
                    .doOnError(error -> {
                        locationRepository.process(error);
                    })
                    .doOnError(error -> {
                        // Runs after the process callback above, because doOnError callbacks fire
                        // in chain order. The reporter receives the badge id and location of the
                        // failed report.
                        reporter.onReportFailure(badgeId, location, error);
                    })
                    .onErrorReturnItem(Boolean.valueOf(false))
                    .map(result -> {
                        // The badge id is paired with the result so the caller can tell which
                        // badge each Boolean belongs to.
                        Integer value = ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).badgeId;
                        return new Pair2<>(value, result);
                    });
            return locationResult.toObservable();
        } else {
            // Badges that are not checked, or that have no matching region, still produce a pair
            // with false, so the final list has one entry per badge.
            Integer value = ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).badgeId;
            Boolean valueOf = Boolean.valueOf(false);
            return io.reactivex.Single.just(new Pair2<>(value, valueOf)).toObservable();
        }
    }


    /**
     * taskExecutor and transformer go to the RetryableObservable superclass, and badgeDataProvider
     * becomes dataSource. logger is cast to AppLogger only when a location check runs.
     */
    public BadgeLoginUseCase(final Callback4 logger, final TaskExecutor taskExecutor,
                             final ConfigMarker5 transformer,
                             final Marker2 settings,
                             final LocationReporter repository,
                             final ItemsViewModel badgeDataProvider) {
        super(taskExecutor, transformer);
        this.logger = logger;
        this.settings = settings;
        this.repository = repository;
        this.dataSource = badgeDataProvider;
    }
    // endregion

    // region Overrides
    @Override
    public io.reactivex.Single<List<Pair2<Integer, Boolean>>> createObservable() {
        // flatMap subscribes to every badge's stream and passes results on as they complete, so
        // the list order need not follow the badge order. toList emits once, after all the streams
        // complete.
        return dataSource.getItems()
                .flattenAsObservable(ListCastFunction2.INSTANCE)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Outcome, io.reactivex.Observable>) badge -> loginBadge(badge))
                .toList();
    }
    // endregion

    // region Attributes
    public final Callback4 logger;
    public final Marker2 settings;
    public final LocationReporter repository;
    public final ItemsViewModel dataSource;
    /**
     * Set by the caller rather than the constructor. loginBadge casts it to LocationRequestParam
     * each time it runs.
     */
    public BadgeLoginUseCase.ParentScope parentScope;

    public static abstract class ParentScope {}
    // endregion
}
