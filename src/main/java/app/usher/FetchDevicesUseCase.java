package app.usher;

/**
 * The badge list loader (ListPageLoader) the device management screen builds: each listed badge
 * of the current server, loaded with its devices.
 */
public class FetchDevicesUseCase extends ListPageLoader {

    public FetchDevicesUseCase(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, DeviceApi request, SortedItemLoader dataSource) {
        super(threadExecutor, postExecutionThread, request, dataSource);
    }
}
