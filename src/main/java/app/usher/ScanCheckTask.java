/*
 * Loads the badge through the page loader, sends consent for the page held in retryCount using the
 * badge's acknowledgement flags, and records that page in storage after the consent call succeeds.
 */
package app.usher;

public class ScanCheckTask extends BaseLoader<Boolean> {
    public boolean skipCache;
    public boolean forceRefresh;
    public TaskRunner storage;
    public ConsentClient client;
    public PageLoader source;
    public int retryCount;

    public ScanCheckTask(TaskExecutor executor, TaskRunner storage, SchedulerHolder scheduler, PageLoader page, ConsentClient client) {
        super(executor, scheduler);
        this.storage = storage;
        this.client = client;
        this.source = page;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // The page must be set before createObservable so the loader fetches the page for
        // retryCount.
        source.page(retryCount);
        return source.createObservable()
                .flatMap(this::checkEligibility);
    }

    public final io.reactivex.SingleSource<Boolean> checkEligibility(EnrollmentState badge) {
        // Each flag is true if its override is set or the badge already records the
        // acknowledgement; with skipCache true, privacy policy is sent as acknowledged regardless
        // of the badge. The client, badge and status must be the cast types, or this throws
        // ClassCastException.
        return ((ConsentClientImpl) client).sendConsent(retryCount,
                skipCache || ((BadgeStatusEntity) ((BadgeSnapshot) badge).badgeStatus).privacyPolicyAcknowledged,
                forceRefresh || ((BadgeStatusEntity) ((BadgeSnapshot) badge).badgeStatus).termOfUseAcknowledged)
                .doOnSuccess(result -> {
                    // Runs only on success, so a failed consent call leaves storage untouched.
                    storage.loadItem(retryCount);
                });
    }
}
