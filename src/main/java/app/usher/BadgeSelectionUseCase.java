package app.usher;

/**
 * The org info loader (OrgInfoLoader) the org login screen builds: the org's info from its badge
 * list, with the locally kept org as fallback.
 */
public class BadgeSelectionUseCase extends OrgInfoLoader {

    public BadgeSelectionUseCase(TaskExecutor taskExecutors, SchedulerHolder schedulerHolder, ItemLoader2 orgSource,
                                 BadgeSyncUseCase orgRepository) {
        super(taskExecutors, schedulerHolder, orgSource, orgRepository);
    }
}
