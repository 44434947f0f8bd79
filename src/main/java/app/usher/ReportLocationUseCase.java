package app.usher;

/**
 * Whether the badge's beacon access holds where the device is: {@link CombinedStatusProvider}.
 */
public class ReportLocationUseCase extends CombinedStatusProvider {
    public ReportLocationUseCase(TaskExecutor executor, PostExecutionThread thread, Tagged location,
            FavoriteKeysLoader2 beacons) {
        super(executor, (SchedulerHolder) thread, location, beacons);
    }
}
