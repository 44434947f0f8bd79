package app.usher;

/**
 * A beacon region's expiry: {@link ExpireBadgeUseCase}.
 */
public class ClearBeaconsUseCase extends ExpireBadgeUseCase {
    public ClearBeaconsUseCase(TaskExecutor executor, PostExecutionThread thread) {
        super(executor, (SchedulerHolder) thread);
    }
}
