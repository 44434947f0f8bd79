package app.usher;

/**
 * Asks the server to mail the badge recovery link, for the badge recovery screen.
 */
public class RecoveryEmailUseCase extends ClearCacheTask {
    public RecoveryEmailUseCase(TaskExecutor threadExecutor, SchedulerHolder schedulerHolder, RecoveryApi recoveryApi) {
        super(threadExecutor, schedulerHolder, recoveryApi);
    }
}
