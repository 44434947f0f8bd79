package app.usher;

/**
 * The badge recovery task as the data consumer's item list loader is handed it: it fetches the
 * badges a recovery or add-badge code names.
 */
public class ScanApi extends BadgeRecoveryTask {
    public ScanApi(TaskExecutor taskExecutor, SchedulerHolder schedulerProvider, ItemLoader2 deviceState, MarkerInterface recoveryRepository, SyncedKeyLoader badgeSource, SessionResponseHandler logger, DeepLinkParser deeplinkParser, SessionBundle badgeStore) {
        super(taskExecutor, schedulerProvider, deviceState, recoveryRepository, badgeSource, logger, deeplinkParser, badgeStore);
    }
}
