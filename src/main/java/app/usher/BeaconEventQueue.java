package app.usher;

import android.content.Context;

/**
 * The tracking graph's beacon monitor, whose region events feed the workflow: {@link BeaconMonitor}.
 */
public class BeaconEventQueue extends BeaconMonitor {
    public BeaconEventQueue(TaskExecutor scheduler, Context context, boolean disableLogging,
            LocationConfigProvider settings, Callback3 regionStore, long exitRegionPeriodSeconds, String packageName,
            Marker2 scanCache) {
        super(scheduler, context, disableLogging, settings, regionStore, exitRegionPeriodSeconds, packageName,
                scanCache);
    }
}
