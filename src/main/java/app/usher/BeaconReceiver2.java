/*
 * Takes a parcelled beacon record from the broadcast's "extra_beacon_param" extra, turns it into a
 * Route through BeaconEntity.fromParcel, and hands that Route to the monitor service given at
 * construction for scheduling.
 */
package app.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrerix.usher.UsherInternalBeaconMonitorService;

public class BeaconReceiver2 extends BroadcastReceiver {
    public final UsherInternalBeaconMonitorService service;

    public BeaconReceiver2(UsherInternalBeaconMonitorService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ParcelableRecord beaconParam = intent.getParcelableExtra("extra_beacon_param");
        Route param = BeaconEntity.fromParcel(beaconParam);
        service.scheduleBeacon(param);
    }
}
