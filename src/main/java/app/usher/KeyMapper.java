package app.usher;

/**
 * The beacons of the organisations whose badges monitor beacons, their region keys kept in the beacon
 * cache: {@link FavoriteKeysLoader2}.
 */
public class KeyMapper extends FavoriteKeysLoader2 {
    public KeyMapper(TaskExecutor executor, SchedulerHolder thread, Listener beacons, ItemListProvider badgeIds,
            TokenStore beaconCache) {
        super(executor, thread, beacons, badgeIds, beaconCache);
    }
}
