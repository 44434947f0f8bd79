package app.usher;

/**
 * A region enter as a beacon event: {@link EnterEventSource}, over a stream of the beacons the key
 * mapper reads.
 */
public class EvaluateAccessUseCase extends EnterEventSource {
    public EvaluateAccessUseCase(ThreadExecutor executor, PostExecutionThread thread, KeyMapper beacons,
            RegionMapper updater, CheckPermissionUseCase trackingCheck) {
        super(executor, (RetrySettings) thread,
                new RouteStream(executor, thread, beacons.keyRepository, beacons.userSession), updater, trackingCheck);
    }
}
