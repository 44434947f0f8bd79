package app.usher;

/**
 * DeviceUsageLoader under the name SendFeedbackFragment builds it by: fetches the server's meta
 * data, which holds the feedback email.
 */
public class FeedbackEmailInteractor extends DeviceUsageLoader {

    public FeedbackEmailInteractor(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, Tagged repository) {
        super(taskExecutor, postExecutionThread, repository);
    }
}
