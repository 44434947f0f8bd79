package app.usher;

/**
 * The badge loader (SyncedKeyLoader) under the name the code screen's wiring gives it.
 */
public class PhoneCodeVerifyRepository extends SyncedKeyLoader {

    public PhoneCodeVerifyRepository(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, PageLoader pageLoader) {
        super(taskExecutor, postExecutionThread, pageLoader);
    }
}
