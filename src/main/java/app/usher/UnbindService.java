package app.usher;

/**
 * The server device list as the badge management screen names it.
 */
public class UnbindService extends DeviceListUseCase3 {
    public UnbindService(TaskExecutor taskExecutor, SchedulerHolder scheduler, SortedItemLoader idProvider, ItemOutcomeUseCase repository) {
        super(taskExecutor, scheduler, idProvider, repository);
    }
}
