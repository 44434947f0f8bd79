package app.usher;

/**
 * Whether a beacon's exit is reported: {@link CombinedStatusProvider}.
 */
public class LoadKeysUseCase extends CombinedStatusProvider {
    public LoadKeysUseCase(ThreadExecutor executor, PostExecutionThread thread, LocationRepository locationRepository,
            KeyMapper beacons) {
        super(executor, (SchedulerHolder) thread, (Tagged) locationRepository, beacons);
    }
}
