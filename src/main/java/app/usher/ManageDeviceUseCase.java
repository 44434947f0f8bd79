package app.usher;

/**
 * The device list use case (DeviceListMapper) the device management screen builds: the devices of
 * the listed badges, grouped and sorted.
 */
public class ManageDeviceUseCase extends DeviceListMapper {

    public ManageDeviceUseCase(RequestListener settings, TaskExecutor executor, SchedulerHolder schedulerHolder, FetchDevicesUseCase deviceSource) {
        super(settings, executor, schedulerHolder, deviceSource);
    }
}
