package app.usher;

/**
 * A beacon region's exit, checked and reported: {@link BadgeExitController}.
 */
public class MonitorBeaconsUseCase extends BadgeExitController {
    public MonitorBeaconsUseCase(TaskExecutor executor, PostExecutionThread thread, ModelUpdater updater,
            ReportLocationUseCase report) {
        super(executor, (SchedulerHolder) thread, updater, report);
    }
}
