/*
 * Sends the badge id and computer guid through the repository's service call, and once that call
 * completes records the badge id in the upload state.
 */
package app.usher;

public class BadgeUploadTask extends CompletableUseCase
{
    public SyncedKeyLoader uploadState;
    public BadgeRepository repository;
    public int badgeId;
    public String computerGuid;

    public BadgeUploadTask(TaskExecutor taskExecutor, SchedulerHolder configuration, SyncedKeyLoader uploadState, BadgeRepository repository)
    {
        super(taskExecutor, configuration);
        this.uploadState = uploadState;
        this.repository = repository;
    }

    @Override
    public io.reactivex.Completable buildCompletable()
    {
        return ((BadgeRepositoryImpl) repository).serviceProvider.get().updateWidget(badgeId, computerGuid, 2, badgeId).doOnComplete(this::saveBadgeId);
    }

    public final void saveBadgeId()
    {
        SyncedKeyLoader uploadState = this.uploadState;
        // The badge id is stored in retryCount, and blockingAwait holds the completion callback
        // until the loader's observable finishes.
        uploadState.retryCount = badgeId;
        uploadState.createObservable().ignoreElement().blockingAwait();
    }
}
