package app.usher;

/**
 * BadgeListTask as the server screen builds it: loads the server list.
 */
public class InitialLoadProcessor extends BadgeListTask {

    public InitialLoadProcessor(ServerDataSource taskExecutor, UserDataSource schedulerHolder,
            NetworkClient pager,
            ServerSessionManager source,
            BadgeDataSource store,
            EventTracker cacheRepository) {
        super(taskExecutor, (SchedulerHolder) schedulerHolder, pager, (AppMarker) source, (Tagged) store, (Callback) cacheRepository);
    }
}
