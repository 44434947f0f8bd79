/*
 * Bridges a broadcast to the tracking workflow: each received intent's beacon parcel is rebuilt
 * into a beacon and sent, with its id, to the workflow of the manager given at construction.
 */
package app.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.common.Utils;

public class BeaconReceiver extends BroadcastReceiver
{

    public BeaconReceiver(LocationTrackingManager locationtrackingmanager)
    {
        controller = locationtrackingmanager;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LocationTrackingManager locationtrackingmanager = controller;
        Route beacon = BeaconEntity.fromParcel((ParcelableRecord)intent.getParcelableExtra("extra_beacon_param"));
        // The cast requires fromParcel to return a BeaconEntity.
        locationtrackingmanager.workflow.send(beacon, ((BeaconEntity)beacon).id);
    }

    public final LocationTrackingManager controller;
}
