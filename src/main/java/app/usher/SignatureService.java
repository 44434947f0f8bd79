package app.usher;

/**
 * Reloads a badge after it was changed on the server, as the other-device deletion screen names
 * it.
 */
public class SignatureService extends SyncedKeyLoader {
    public SignatureService(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, PageLoader pageLoader) {
        super(taskExecutor, postExecutionThread, pageLoader);
    }
}
