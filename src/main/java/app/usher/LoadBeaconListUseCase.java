package app.usher;

/**
 * The regions started and stopped to follow the beacon list: {@link TagSyncUseCase}.
 */
public class LoadBeaconListUseCase extends TagSyncUseCase {
    public LoadBeaconListUseCase(ThreadExecutor executor, PostExecutionThread thread,
            javax.inject.Provider<BeaconListRepository> monitor, SaveBeaconListUseCase monitored,
            MapBeaconListUseCase wanted) {
        super(executor, (SchedulerHolder) thread, monitor::get, monitored, wanted);
    }
}
