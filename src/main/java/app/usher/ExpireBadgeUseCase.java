package app.usher;

public class ExpireBadgeUseCase extends RetryableObservable<GeofenceEvent> {

    public int badgeId;

    public ExpireBadgeUseCase(TaskExecutor executor, ExecutionThread executionThread) {
        super(executor, executionThread);
    }

    @Override
    public i.c.y<GeofenceEvent> createObservable() {
        BeaconModel.BeaconModelBuilder builder = (BeaconModel.BeaconModelBuilder) GeofenceEvent.defaultBuilder();
        builder.beaconEntity = null;
        builder.setBeaconId(badgeId);
        builder.setEvent(GeofenceEvent.GeofenceTransition.EXPIRED);
        return i.c.y.b(builder.build());
    }
}
