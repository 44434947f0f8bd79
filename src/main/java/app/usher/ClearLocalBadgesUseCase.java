package app.usher;

/**
 * Reads a badge's phone provisioning status for the current-device deletion screen.
 */
public class ClearLocalBadgesUseCase extends PermissionStatusTask {
    public ClearLocalBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, LocalBadgeStore localBadgeStore) {
        super(taskExecutor, schedulerHolder, localBadgeStore);
    }
}
