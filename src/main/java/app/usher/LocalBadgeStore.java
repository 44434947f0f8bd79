package app.usher;

/**
 * The badge page loader as the current-device deletion screen names it.
 */
public class LocalBadgeStore extends PageLoader {
    public LocalBadgeStore(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
