package app.usher;

/**
 * The monitor that starts and stops the regions: {@link ProximityTracker}.
 */
public interface BeaconListRepository extends Scheduler {
}
