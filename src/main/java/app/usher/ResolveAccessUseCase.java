package app.usher;

/**
 * A region exit as a beacon event: {@link BadgeExitController}.
 */
public class ResolveAccessUseCase extends BadgeExitController {
    public ResolveAccessUseCase(ThreadExecutor executor, PostExecutionThread thread, RegionMapper updater,
            LoadKeysUseCase statusUseCase) {
        super(executor, (SchedulerHolder) thread, updater, statusUseCase);
    }
}
