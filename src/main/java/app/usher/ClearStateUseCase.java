package app.usher;

/**
 * A stopped region as a beacon event: {@link ExpireBadgeUseCase}.
 */
public class ClearStateUseCase extends ExpireBadgeUseCase {
    public ClearStateUseCase(ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, (SchedulerHolder) thread);
    }
}
