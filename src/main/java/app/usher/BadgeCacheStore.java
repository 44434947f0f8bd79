package app.usher;

/**
 * The badge page loader as the badge management screen names it.
 */
public class BadgeCacheStore extends PageLoader {
    public BadgeCacheStore(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
