/*
 * Loads one EnrollmentState through a PageLoader. Before each createObservable it sets the
 * loader's pageNumber to retryCount and turns on directLoad; retryCount starts at 0 unless a
 * caller sets it.
 */
package app.usher;

public class SyncedKeyLoader extends BaseLoader<EnrollmentState> {
    public PageLoader syncer;
    public int retryCount;

    @Override
    public io.reactivex.Single<EnrollmentState> createObservable() {
        PageLoader syncer = this.syncer;
        // These values are written onto the PageLoader itself and stay set after this call
        // returns.
        syncer.pageNumber = this.retryCount;
        syncer.directLoad = true;
        return syncer.createObservable();
    }

    public SyncedKeyLoader(TaskExecutor taskExecutor, PostExecutionThread postExecutionThread, PageLoader pageLoader) {
        super(taskExecutor, postExecutionThread);
        this.syncer = pageLoader;
    }
}
