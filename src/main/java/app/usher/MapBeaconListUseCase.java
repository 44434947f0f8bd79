package app.usher;

/**
 * The region keys of the beacons wanted: {@link StringListUseCase}.
 */
public class MapBeaconListUseCase extends StringListUseCase {
    public MapBeaconListUseCase(ThreadExecutor executor, PostExecutionThread thread, KeyMapper beacons) {
        super(executor, (SchedulerHolder) thread, beacons);
    }
}
