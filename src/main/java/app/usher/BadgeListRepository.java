package app.usher;

/**
 * The server device list as the current-device deletion screen names it.
 */
public class BadgeListRepository extends DeviceListUseCase3 {
    public BadgeListRepository(TaskExecutor taskExecutor, SchedulerHolder scheduler, SortedItemLoader idProvider, ItemOutcomeUseCase repository) {
        super(taskExecutor, scheduler, idProvider, repository);
    }
}
