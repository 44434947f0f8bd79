/*
 * Checks each item the scanner host produces against the current range and, where allowed, reports
 * the location for its badge, collecting one (badgeId, result) pair per item. A badge with
 * telemetry conditions qualifies only when the range lies within distance of one of them.
 * Reporting then also needs the policy flag or the ALWAYS tracking mode. The range field must be
 * set before subscribing.
 */
package app.usher;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

public class RangeFilterUseCase extends BaseLoader<List<Pair2<Integer, Boolean>>> {
    public final LocationReporter repo;
    public final KeyListLoader policy;
    public final ItemsViewModel scannerHost;
    public Pair2<Double, Double> range;

    public RangeFilterUseCase(TaskExecutor executor, SchedulerHolder scheduler, LocationReporter repo, KeyListLoader policy, ItemsViewModel scannerHost) {
        super(executor, scheduler);
        this.repo = repo;
        this.policy = policy;
        this.scannerHost = scannerHost;
    }

    public final Observable<Pair2<Integer, Boolean>> checkAvailability(DeviceRecord observer) {
        BadgeSnapshot badge = (BadgeSnapshot) ((BadgeModel2) observer).badgeEntity;
        boolean isAvailable = true;
        // without telemetry conditions every location qualifies
        if (badge.telemetryConditions != null && badge.telemetryConditions.size() != 0) {
            boolean inRange = false;
            for (GeoLocation location : badge.telemetryConditions) {
                Pair2<Double, Double> range = this.range;
                if (location.isWithinDistance(range.first, range.second)) {
                    inRange = true;
                    break;
                }
            }
            isAvailable = inRange;
        }
        // With empty conditions isAvailable stays true, but if the policy is not flagged and
        // tracking is not ALWAYS, the badge still yields (badgeId, false) and nothing is uploaded.
        if (isAvailable && (policy.isFlagged() || (((UsherCodeConfig)((BadgeSnapshot) ((BadgeModel2) observer).badgeEntity).orgUi).locationTrackingConfig == LocationConfig.LocationTrackingMode.ALWAYS))) {
            LocationReporter locationReporter = this.repo;
            int badgeId = ((BadgeSnapshot) ((BadgeModel2) observer).badgeEntity).badgeId;
            Pair2<Double, Double> range = this.range;
            FavoriteRequestBuilder uploader = (FavoriteRequestBuilder) locationReporter.uploader;
            QueryBuilder request = uploader.buildRequest(badgeId, range);
            // The response maps to isDone. Any error goes to both error handlers and then becomes
            // false, so one failing upload does not fail the whole list.
            return uploader.dataSource.get().reportLocationForBadge(request, badgeId).map(response -> uploader.isDone(response)).doOnError(e -> {
                uploader.reportError(e);
            }).doOnError(e -> {
                locationReporter.onReportError(badgeId, range, e);
            }).onErrorReturnItem(false).map(over -> new Pair2<>(((BadgeSnapshot) ((BadgeModel2) observer).badgeEntity).badgeId, over)).toObservable();
        } else {
            return Single.just(new Pair2<>(((BadgeSnapshot) ((BadgeModel2) observer).badgeEntity).badgeId, false)).toObservable();
        }
    }

    @Override
    public Single<List<Pair2<Integer, Boolean>>> createObservable() {
        // flatMap merges the per-item results, so the list order may follow completion order
        // rather than the scanner's order.
        return scannerHost.createObservable().flattenAsObservable(ListUnwrapFunction.INSTANCE).flatMap(observer -> checkAvailability((DeviceRecord) observer)).toList();
    }
}
