package app.usher;

/**
 * Each region enter, exit or stop of the beacon monitor turned into a beacon event:
 * {@link AccessCodeController}. The controller keeps no first argument.
 */
public class ProcessBeaconUseCase extends AccessCodeController {
    public ProcessBeaconUseCase(UserRepository executors, ThreadExecutor executor, PostExecutionThread thread,
            ResolveAccessUseCase exitUseCase, ProximityTracker tracker, EvaluateAccessUseCase enterUseCase,
            ClearStateUseCase expireUseCase, UpdateBeaconCacheUseCase idsUseCase) {
        super(null, executor, (SchedulerHolder) thread, exitUseCase, tracker, enterUseCase, expireUseCase, idsUseCase);
    }
}
