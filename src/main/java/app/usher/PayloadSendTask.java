/*
 * Use case whose Completable passes the payload string to the sink's writeInstance when it runs.
 */
package app.usher;

public class PayloadSendTask extends CompletableUseCase {
    public final SessionMarker sink;
    public String payload;

    public PayloadSendTask(TaskExecutor taskExecutor, MainSchedulerProvider postExecutionThread, SessionMarker sink) {
        super(taskExecutor, postExecutionThread);
        this.sink = sink;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        // payload is read when the action runs, not when the Completable is built.
        return io.reactivex.Completable.fromAction(() -> {
            ((DriveServerInstanceStore) this.sink).writeInstance(this.payload);
        });
    }
}
