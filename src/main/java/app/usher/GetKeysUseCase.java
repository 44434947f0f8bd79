package app.usher;

/**
 * Reads a badge's phone provisioning status for the other-device deletion screen.
 */
public class GetKeysUseCase extends PermissionStatusTask {
    public GetKeysUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, PageLoader checker) {
        super(taskExecutor, schedulerHolder, checker);
    }
}
