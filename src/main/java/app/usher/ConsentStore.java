package app.usher;

/**
 * The badge's page loader under the name the legal consent screen gives it.
 */
public class ConsentStore extends PageLoader {
    public ConsentStore(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
