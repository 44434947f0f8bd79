package app.usher;

/**
 * The beacon workflow's timer (the notification's time after a result): {@link DelayTask}.
 */
public class TrackingScheduler extends DelayTask {
    public TrackingScheduler(TaskExecutor executor, PostExecutionThread thread) {
        super(executor, (SchedulerHolder) thread);
    }
}
