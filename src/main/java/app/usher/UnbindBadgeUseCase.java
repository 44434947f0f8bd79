package app.usher;

/**
 * Loads the device list from the server for the badge management screen.
 */
public class UnbindBadgeUseCase extends ItemListObservable {
    public UnbindBadgeUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, UnbindService unbindService) {
        super(taskExecutor, schedulerHolder, unbindService);
    }
}
