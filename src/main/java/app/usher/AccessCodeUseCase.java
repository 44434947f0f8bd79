package app.usher;

/**
 * Each region enter, exit or expiry of the beacon monitor turned into a beacon event:
 * {@link AccessCodeController}. The controller keeps no logger.
 */
public class AccessCodeUseCase extends AccessCodeController {
    public AccessCodeUseCase(AccessCodeRepository logger, TaskExecutor executor, PostExecutionThread thread,
            MonitorBeaconsUseCase exitUseCase, BeaconEventQueue monitor, EnterBeaconUseCase enterUseCase,
            ClearBeaconsUseCase expireUseCase, UpdateBeaconStateUseCase idsUseCase) {
        super(logger, executor, (SchedulerHolder) thread, exitUseCase, monitor, enterUseCase, expireUseCase, idsUseCase);
    }
}
