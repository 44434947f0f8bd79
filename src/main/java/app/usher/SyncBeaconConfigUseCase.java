package app.usher;

/**
 * The regions followed on each change of server, badge or beacon list: {@link DeviceStatusUseCase}.
 */
public class SyncBeaconConfigUseCase extends DeviceStatusUseCase {
    public SyncBeaconConfigUseCase(ThreadExecutor executor, PostExecutionThread thread,
            ConfigurationRepository servers, ApiClient badges, EventLogger beaconLists, LoadBeaconListUseCase regions) {
        super(executor, (SchedulerHolder) thread, servers.source, ((BadgeChanges) badges).source, beaconLists.source,
                regions);
    }

    /**
     * The badge changes the region sync follows (a {@link LocationStream}), as the service's api client.
     */
    public static class BadgeChanges implements ApiClient {
        public final PushCallback source;

        public BadgeChanges(PushCallback source) {
            this.source = source;
        }
    }
}
