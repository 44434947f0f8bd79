/*
 * Loads one page through the shared PageLoader and maps the result to an Outcome with
 * BadgeAccessResolver. Callers set the index with withIndex or setBadgeId before execution.
 * createObservable copies index and forceRefresh onto the loader each time it builds, so the last
 * values set win.
 */
package app.usher;

import io.reactivex.Single;

public class ItemOutcomeUseCase extends RetryableObservable<Outcome> implements SettingsStore, InboxRepository, ProfileManager, LegalRepository, app.usher.core.ConditionEvaluator
{

    public ItemOutcomeUseCase(TaskExecutor taskexecutor, SchedulerHolder schedulerholder, BadgeAccessResolver resolver, PageLoader pageloader)
    {
        super(taskexecutor, schedulerholder);
        query = pageloader;
        mapper = resolver;
    }

    public final Outcome mapItem(EnrollmentState badgesnap)
    {
        return mapper.resolve(badgesnap);
    }

    @Override
    public Single<Outcome> createObservable()
    {
        PageLoader pageloader = query;
        int i = index;
        boolean flag = forceRefresh;
        pageloader.pageNumber = i;
        pageloader.directLoad = flag;
        return pageloader
                .createObservable()
                .map(this::mapItem);
    }

    public ItemOutcomeUseCase withIndex(int i)
    {
        index = i;
        // Every withIndex call resets forceRefresh to false, so a direct load must be requested
        // again after the index is chosen.
        forceRefresh = false;
        return this;
    }

    /**
     * withIndex under the name the device search sets the badge id by.
     */
    public ItemOutcomeUseCase setBadgeId(int badgeId)
    {
        return withIndex(badgeId);
    }

    public int index;
    public boolean forceRefresh;
    public PageLoader query;
    public BadgeAccessResolver mapper;

}
