package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Beacons (issue 34): the beacon monitoring follows Bluetooth and the badge's beacons, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BeaconsTest extends AgainstStandIn {
    static final String START = "com.ralrerix.usher.sdk.intent.ACTION_START_BEACON_MONITORING";
    static final String STOP = "com.ralrerix.usher.sdk.intent.ACTION_STOP_BEACON_MONITORING";

    /** The last start or stop signal the app sent to its own package, null before any. */
    static String lastMonitoringSignal() {
        String last = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (START.equals(sent.getAction()) || STOP.equals(sent.getAction())) {
                assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.getPackage());
                last = sent.getAction();
            }
        }
        return last;
    }

    @Test
    public void bluetoothOnAndABadgeWithBeaconsStartTheMonitoringAndBluetoothOffStopsIt() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        host.switchBluetooth(true);
        logIn(host, "xena", "xena-pass-34", "Xena Young");
        // xena's badge asks for Bluetooth and the org has beacons (beacons/{org_id} of the stand-in)
        assertTrue(host.runUntil(() -> START.equals(lastMonitoringSignal())));
        host.switchBluetooth(false);
        assertTrue(host.runUntil(() -> STOP.equals(lastMonitoringSignal())));
        host.waitFor(com.ralrerix.usher.UsherActivity.class, "Bluetooth required", "Tap to turn on Bluetooth");
    }

    @Test
    public void noBeaconForTheBadgeKeepsTheMonitoringStopped() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        host.switchBluetooth(true);
        logIn(host, "yuri", "yuri-pass-34", "Yuri Zorin");
        // yuri's badge needs no Bluetooth: none of the org's beacons is his to monitor
        assertTrue(host.runUntil(() -> STOP.equals(lastMonitoringSignal())));
        host.run(3000);
        assertEquals(STOP, lastMonitoringSignal());
    }
}
