/*
 * Listens to the beacon state machine from construction onward and turns each emitted scan
 * configuration into a broadcast restricted to the given package. Completion and errors are only
 * logged. With alwaysScanBeacon off, scanBeacon chooses between the start and stop monitoring
 * actions. With it on, a broadcast is sent only when scanBeacon is true, and it uses the observe
 * tracker signal action.
 */
package app.usher;

import android.content.Context;
import android.content.Intent;

public class BeaconMonitorController
{

    public BeaconMonitorController(Context context1, String packageName1, BeaconStateMachine beaconstatemachine)
    {
        context = context1;
        packageName = packageName1;
        beaconstatemachine.execute(new ErrorObserver() {

            @Override
            public void onComplete()
            {
                timber.log.Timber.e("BeaconTracker onComplete", new Object[0]);
            }

            @Override
            public void onNext(Object obj)
            {
                onTrackerStateChanged((BeaconStateMachine.ScanConfig)obj);
            }

            @Override
            public void onUsherError(ErrorCodeException errorcodeexception)
            {
                timber.log.Timber.e(errorcodeexception);
            }
        });
    }

    public final void onTrackerStateChanged(BeaconStateMachine.ScanConfig scanconfig)
    {
        BeaconScanConfig config = (BeaconScanConfig)scanconfig;
        // Cases: with always and scan both true, the observe action is sent with extra_param true;
        // with always true and scan false, nothing is sent. With always false, start is sent when
        // scan is true and stop when it is false.
        if(config.alwaysScanBeacon)
        {
            if(config.scanBeacon)
            {
                Context context1 = context;
                String s1 = packageName;
                Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_LOCATION_TRACKER_SIGNAL");
                // setPackage limits delivery to receivers in that package.
                intent.setPackage(s1);
                intent.putExtra("extra_param", true);
                context1.sendBroadcast(intent);
            }
        } else
        {
            Context context3 = context;
            String s2 = packageName;
            String action;
            if(config.scanBeacon)
                action = "com.ralrerix.usher.sdk.intent.ACTION_START_BEACON_MONITORING";
            else
                action = "com.ralrerix.usher.sdk.intent.ACTION_STOP_BEACON_MONITORING";
            Intent intent2 = new Intent(action);
            intent2.setPackage(s2);
            context3.sendBroadcast(intent2);
        }
    }

    public final Context context;
    public final String packageName;
}
