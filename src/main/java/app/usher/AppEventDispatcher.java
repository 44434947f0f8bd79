package app.usher;

/**
 * The per-badge setting saver the badge management screen deletes a badge with.
 */
public class AppEventDispatcher extends SaveSettingUseCase {
    public AppEventDispatcher(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, FavoriteRefreshTask worker, ModelHolder api, DataSource settings) {
        super(taskExecutor, schedulerHolder, worker, api, settings);
    }
}
