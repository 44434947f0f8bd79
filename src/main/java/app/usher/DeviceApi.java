package app.usher;

/**
 * The page loader (PageLoader) under the name the device management screen's wiring gives it: it
 * loads one badge with its devices.
 */
public class DeviceApi extends PageLoader {

    public DeviceApi(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
