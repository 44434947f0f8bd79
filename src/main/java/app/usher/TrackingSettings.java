package app.usher;

/**
 * The tracking settings, loaded again on each badge, badge list or server change:
 * {@link CachedDataTask}.
 */
public class TrackingSettings extends CachedDataTask {
    public TrackingSettings(TaskExecutor threadExecutor, SchedulerHolder postExecution, ConfigStore store,
            DataSource repository, PushCallback api, BeaconClient client, KeyListLoader sessionManager) {
        super(threadExecutor, postExecution, store, repository, api, client, sessionManager);
    }
}
