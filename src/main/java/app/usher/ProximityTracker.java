package app.usher;

import android.content.Context;

/**
 * The region monitoring of the beacon monitor service: {@link BeaconMonitor}.
 */
public class ProximityTracker extends BeaconMonitor implements BeaconListRepository {
    public ProximityTracker(TaskExecutor scheduler, Context context, boolean disableLogging,
            LocationConfigProvider settings, BeaconListStore regionStore, long exitRegionPeriodSeconds,
            String packageName, Marker2 scanCache) {
        super(scheduler, context, disableLogging, settings, regionStore, exitRegionPeriodSeconds, packageName, scanCache);
    }
}
