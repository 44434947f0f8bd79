package app.usher;

/**
 * ServerRemovalPresenter as the server screen builds it: removes a server, then reports whether
 * sessions remain.
 */
public class SettingsManager extends ServerRemovalPresenter {

    public SettingsManager(ServerDataSource threadExecutor, UserDataSource postExecutionThread, ServerListRepository serverRegistry, ServerSessionManager sessionRepository) {
        super(threadExecutor, (SchedulerHolder) postExecutionThread, serverRegistry, (DataSource) sessionRepository);
    }
}
