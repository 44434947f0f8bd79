package app.usher;

/**
 * The page loader (PageLoader) under the name the org login screen's wiring gives it: it loads one
 * badge.
 */
public class BadgeService extends PageLoader {

    public BadgeService(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
