package app.usher;

/**
 * A beacon region's entry, for a badge that may use it: {@link EnterEventSource}. (Issue 34's
 * ProcessBeaconUseCase is the 8-argument workflow use case; this is the tracking graph's 5-argument one.)
 */
public class ProcessBeaconUseCase extends EnterEventSource {
    public ProcessBeaconUseCase(TaskExecutor executor, PostExecutionThread thread, FavoriteKeysLoader2 beacons,
            ModelUpdater updater, ResolveBadgeUseCase trackingCheck) {
        super(executor, (RetrySettings) thread,
                new RouteStream(executor, (ConfigMarker5) thread, beacons.keyRepository, beacons.userSession), updater,
                trackingCheck);
    }
}
