package app.usher;

/**
 * The per-badge outcome lookup as the other-device deletion screen names it.
 */
public class BadgeDataRepository extends ItemOutcomeUseCase {
    public BadgeDataRepository(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeAccessResolver resolver, PageLoader pageLoader) {
        super(taskExecutor, schedulerHolder, resolver, pageLoader);
    }
}
