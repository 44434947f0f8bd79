package app.usher;

/**
 * Loads the device list from the server for the other-device deletion screen.
 */
public class GetDevicesUseCase extends ItemListObservable {
    public GetDevicesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, DeviceListUseCase3 repository) {
        super(taskExecutor, schedulerHolder, repository);
    }
}
