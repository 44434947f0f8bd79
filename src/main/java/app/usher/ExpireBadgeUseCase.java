/*
 * Emits one GeofenceEvent that marks the badge in badgeId as EXPIRED, with no beacon entity.
 */
package app.usher;

public class ExpireBadgeUseCase extends RetryableObservable<GeofenceEvent> {

    /**
     * Read when createObservable runs, so it must be assigned before that call.
     */
    public int badgeId;

    public ExpireBadgeUseCase(TaskExecutor executor, SchedulerHolder executionThread) {
        super(executor, executionThread);
    }

    @Override
    public io.reactivex.Single<GeofenceEvent> createObservable() {
        BeaconModel.BeaconModelBuilder builder = (BeaconModel.BeaconModelBuilder) GeofenceEvent.defaultBuilder();
        builder.beaconEntity = null;
        builder.setBeaconId(badgeId);
        builder.setEvent(GeofenceEvent.GeofenceTransition.EXPIRED);
        return io.reactivex.Single.just(builder.build());
    }
}
