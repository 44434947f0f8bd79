package app.usher;

/**
 * Completable use case that hands out the completable of a {@link BadgeSyncTask}.
 */
public class CertificateObservable extends CompletableUseCase {

    public BadgeListSource source;

    public CertificateObservable(TaskExecutor subscriberExecutable, SchedulerHolder observerExecutable, BadgeListSource source) {
        super(subscriberExecutable, observerExecutable);
        this.source = source;
    }

    /**
     * @return The completable of the wrapped {@link BadgeSyncTask}.
     */
    @Override
    public io.reactivex.Completable buildCompletable() {
        // source must actually be a BadgeSyncTask; the cast throws ClassCastException for any
        // other SyncTask.
        return ((BadgeSyncTask) this.source).toCompletable();
    }
}
