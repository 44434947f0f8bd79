package app.usher;

/**
 * Reads a badge's phone provisioning status for the badge management screen.
 */
public class ClearBadgeCacheUseCase extends PermissionStatusTask {
    public ClearBadgeCacheUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeCacheStore badgeCacheStore) {
        super(taskExecutor, schedulerHolder, badgeCacheStore);
    }
}
