package app.usher;

/**
 * The per-badge outcome lookup as the current-device deletion screen names it.
 */
public class BadgeDeletionRepository extends ItemOutcomeUseCase {
    public BadgeDeletionRepository(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeAccessResolver resolver, PageLoader pageLoader) {
        super(taskExecutor, schedulerHolder, resolver, pageLoader);
    }
}
