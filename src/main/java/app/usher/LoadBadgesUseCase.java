package app.usher;

/**
 * Loads the device list from the server for the current-device deletion screen.
 */
public class LoadBadgesUseCase extends ItemListObservable {
    public LoadBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeListRepository repository) {
        super(taskExecutor, schedulerHolder, repository);
    }
}
