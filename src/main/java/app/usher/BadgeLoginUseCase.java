package app.usher;

import java.util.Iterator;
import java.util.List;

/**
 * Turns each badge from dataSource into a pair of its badge id and a flag. Only badges with ALWAYS
 * location tracking and a matching region get the flag from the location request; every other
 * badge gets false.
 */
public class BadgeLoginUseCase extends RetryableObservable<List<Pair2<Integer, Boolean>>> {

    // region Methods
    public final i.c.r_2<Pair2<Integer, Boolean>> loginBadge(final Outcome badge) {
        // parentScope must already hold a BadgeRequestParam. It is read for every badge, including
        // those that skip the region check.
        List<String> regionIds = ((BadgeRequestParam) parentScope).regionRequestIdList;
        // The location setting is read but does not take part in the check below
        Boolean.valueOf(((SettingsImpl) settings).locationEnabled).booleanValue();

        // Only badges that always track location are checked against the current regions
        boolean shouldValidateLocation = ((OrgUi) ((BadgeEntity) ((BadgeModel2) badge).badgeEntity).orgUi).locationTrackingConfig == LocationConfig.LocationTrackingMode.ALWAYS;
        boolean containRegion = false;

        if (shouldValidateLocation) {
            List<GeoLocation> regionsFence = ((BadgeEntity) ((BadgeModel2) badge).badgeEntity).telemetryConditions;
            Iterator<String> regionIterator = regionIds.iterator();
            while (regionIterator.hasNext()) {
                String regionId = regionIterator.next();
                Iterator<GeoLocation> beaconIterator = regionsFence.iterator();
                while (beaconIterator.hasNext()) {
                    GeoLocation beacon = beaconIterator.next();
                    // A region id matches when it equals the decimal string of a fence entry's
                    // hashCode; for example, a hashCode of -42 matches "-42". An empty region list
                    // or fence list leaves containRegion false.
                    if (String.valueOf(beacon.hashCode()).equals(regionId)) {
                        containRegion = true;
                        break;
                    }
                }
                // The inner break only leaves the fence loop, so this ends the region loop at the
                // first match as well.
                if (containRegion) {
                    break;
                }
            }
            ((DefaultLogger) logger).debug("badge id :" + ((BadgeEntity) ((BadgeModel2) badge).badgeEntity).badgeId + ", containRegion : " + containRegion);
        }


        // Badges without a match never send a location request.
        if (shouldValidateLocation && containRegion) {
            final LocationReporter reporter = this.repository;
            final int badgeId = ((BadgeEntity) ((BadgeModel2) badge).badgeEntity).badgeId;
            BadgeRequestParam param = (BadgeRequestParam) parentScope;
            final Pair2 location = param.location;
            String eventType = param.eventType.toString();
            final LocationRepository locationRepository = (LocationRepository) reporter.locationRepository;
            LocationRequest request = locationRepository.createRequest(badgeId, location);
            i.c.y locationResult = locationRepository.apiProvider.get().sendLocation(request, badgeId, eventType)
                    .d(response -> locationRepository.mapResponse(response))
                    .a((i.c.h0.f_2<Throwable>) error -> {
                        // A failure goes to locationRepository.logError first, then to
                        // reporter.onLocationError with the badge id and location.
                        locationRepository.logError(error);
                    })
                    .a((i.c.h0.f_2<Throwable>) error -> {
                        reporter.onLocationError(badgeId, location, error);
                    })
                    .a(Boolean.valueOf(false))
                    .d(result -> {
                        // Each result is paired with its badge id so callers can tell which badge
                        // it belongs to.
                        Integer value = ((BadgeEntity) ((BadgeModel2) badge).badgeEntity).badgeId;
                        return new Pair2<>(value, result);
                    });
            return locationResult.d();
        } else {
            // Badges that are not validated, or have no matching region, yield (badgeId, false)
            // with nothing sent.
            Integer value = ((BadgeEntity) ((BadgeModel2) badge).badgeEntity).badgeId;
            Boolean valueOf = Boolean.valueOf(false);
            return i.c.y.b(new Pair2<>(value, valueOf)).d();
        }
    }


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
    public i.c.y<List<Pair2<Integer, Boolean>>> createObservable() {
        // Each badge from dataSource goes through loginBadge, and the pairs are gathered into one
        // list.
        return dataSource.getItems()
                .c(ListCastFunction2.INSTANCE)
                .a((i.c.h0.h_2) (i.c.h0.h_2<Outcome, i.c.r_2>) badge -> loginBadge(badge))
                .o();
    }
    // endregion

    // region Attributes
    public final Callback4 logger;
    public final Marker2 settings;
    public final LocationReporter repository;
    public final ItemsViewModel dataSource;
    /**
     * The constructor does not set this. It must hold a BadgeRequestParam before createObservable
     * runs.
     */
    public BadgeLoginUseCase.ParentScope parentScope;

    public static abstract class ParentScope {}
    // endregion
}
