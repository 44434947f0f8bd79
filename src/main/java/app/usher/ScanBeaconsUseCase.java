package app.usher;

/**
 * The beacon monitor's first scan: the beacons of each badge's organisation, their region keys kept
 * in the beacon cache: {@link SyncContactsUseCase}.
 */
public class ScanBeaconsUseCase extends SyncContactsUseCase {
    public ScanBeaconsUseCase(ThreadExecutor executor, PostExecutionThread thread, BeaconScanner scanner,
            ItemListProvider badgeIds, TokenStore beaconCache) {
        super(executor, (SchedulerHolder) thread, scanner.source, badgeIds, beaconCache);
    }
}
