package app.usher.core;

import app.usher.DriveServerInstanceStore;
import app.usher.MainSchedulerProvider;
import app.usher.RetryableObservable;
import app.usher.SessionMarker;
import app.usher.TaskExecutor;

import io.reactivex.Single;

/**
 * Reads the backed-up server instance text from the Drive store.
 */
public class StringSourceTask extends RetryableObservable<String> {
    public final SessionMarker source;

    public StringSourceTask(TaskExecutor taskExecutor, MainSchedulerProvider mainSchedulerProvider, SessionMarker sessionMarker) {
        super(taskExecutor, mainSchedulerProvider);
        this.source = sessionMarker;
    }

    /**
     * source must be a DriveServerInstanceStore, or the cast throws.
     */
    @Override
    public Single<String> createObservable() {
        return Single.fromCallable(() -> ((DriveServerInstanceStore) source).readInstance());
    }
}
