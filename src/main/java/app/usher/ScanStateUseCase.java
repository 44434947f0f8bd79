package app.usher;

/**
 * The beacon monitor's timer (the notification's time after a result): {@link DelayTask}.
 */
public class ScanStateUseCase extends DelayTask {
    public ScanStateUseCase(ThreadExecutor executor, PostExecutionThread thread) {
        super(executor, (SchedulerHolder) thread);
    }
}
