package app.usher;

/**
 * The per-badge setting saver as the current-device deletion screen names it.
 */
public class LogoutRepository extends SaveSettingUseCase {
    public LogoutRepository(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, FavoriteRefreshTask worker, ModelHolder api, DataSource settings) {
        super(taskExecutor, schedulerHolder, worker, api, settings);
    }
}
