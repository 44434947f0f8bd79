package app.usher;

/**
 * A beacon region's entry, for a badge that may use it: {@link EnterEventSource}, as the tracking graph
 * (LocationTrackingManager) builds it.
 */
public class EnterBeaconUseCase extends EnterEventSource {
    public EnterBeaconUseCase(TaskExecutor executor, PostExecutionThread thread, FavoriteKeysLoader2 beacons,
            ModelUpdater updater, ResolveBadgeUseCase trackingCheck) {
        super(executor, (RetrySettings) thread,
                new RouteStream(executor, (ConfigMarker5) thread, beacons.keyRepository, beacons.userSession), updater,
                trackingCheck);
    }
}
