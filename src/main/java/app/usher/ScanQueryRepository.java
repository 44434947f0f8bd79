package app.usher;

/**
 * The page loader (PageLoader) under the name the code screen's wiring gives it: it loads the
 * badge the code is for.
 */
public class ScanQueryRepository extends PageLoader {

    public ScanQueryRepository(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
