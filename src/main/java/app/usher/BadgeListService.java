package app.usher;

/**
 * The per-badge outcome lookup as the badge management screen names it.
 */
public class BadgeListService extends ItemOutcomeUseCase {
    public BadgeListService(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeAccessResolver resolver, PageLoader pageLoader) {
        super(taskExecutor, schedulerHolder, resolver, pageLoader);
    }
}
