package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Beacons: the beacon monitoring follows Bluetooth and the badge's beacons, from the start against the stand-in. */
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
        // the service monitors the regions of the org's beacons (AltBeacon)
        assertTrue(host.runUntil(() -> monitored().contains(LAB)));
        host.switchBluetooth(false);
        assertTrue(host.runUntil(() -> STOP.equals(lastMonitoringSignal())));
        host.waitFor(com.ralrerix.usher.UsherActivity.class, "Bluetooth required", "Tap to turn on Bluetooth");
        // the service has stopped: a beacon seen now asks nothing
        assertTrue(host.beacon(true, 34, 1));
        host.run(2000);
        assertNull(beaconNotification(7340));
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

    /** The region keys AltBeacon monitors for the app. */
    static java.util.Set<String> monitored() {
        java.util.Set<String> keys = new java.util.TreeSet<>();
        for (org.altbeacon.beacon.Region region : org.altbeacon.beacon.BeaconManager
                .getInstanceForApplication(RuntimeEnvironment.getApplication()).getMonitoredRegions()) {
            keys.add(region.getUniqueId());
        }
        return keys;
    }

    /** The texts of the app's posted notification for this beacon id, its own view's, one a line; null when none is posted. */
    static String beaconNotification(int id) {
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getId() == id) {
                return ProgramHost.visibleTexts(posted.getNotification().contentView.apply(RuntimeEnvironment.getApplication(), null));
            }
        }
        return null;
    }

    /** The beacon events the app sent to its host package ("region key#transition"). */
    static java.util.List<String> beaconEvents() {
        java.util.List<String> events = new java.util.ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.ralrerix.usher.sdk.intent.ACTION_OBSERVE_BEACON_EVENT".equals(sent.getAction())) {
                assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.getPackage());
                events.add(sent.getStringExtra("extra_param"));
            }
        }
        return events;
    }

    static final String LAB = "f7826da6-4fa2-4e98-8024-bc5b71e08934:34:1";

    /** The user logs in, with the location allowed and Bluetooth on, and the app monitors the lab's beacon. */
    private static ProgramHost monitoringAs(String user, String password, String shown) throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        host.switchBluetooth(true);
        logIn(host, user, password, shown);
        assertTrue(host.runUntil(() -> monitored().contains(LAB)));
        return host;
    }

    @Test
    public void aSeenBeaconAsksToOpenItsDoorTheServerGrantsItAndTheNotificationGoes() throws Exception {
        ProgramHost host = monitoringAs("xena", "xena-pass-34", "Xena Young");
        // the device comes near the lab's beacon, as AltBeacon's scan reports it
        assertTrue(host.beacon(true, 34, 1));
        assertTrue(beaconEvents().contains(LAB + "#ENTER"));
        assertTrue(host.runUntil(() -> "Lab\nWelcome to the lab\nOpen the lab door?\n".equals(beaconNotification(7340))));
        assertTrue(host.notification("Open the lab door?"));
        assertTrue(host.runUntil(() -> "Lab\nWelcome to the lab\nGranted\n".equals(beaconNotification(7340))));
        // a tap on the notification opens the app
        android.app.Activity shown = host.top();
        assertTrue(host.notification("ll_notification_view"));
        assertTrue(host.runUntil(() -> host.top() != shown));
        // cancelled after its time
        assertTrue(host.runUntil(() -> beaconNotification(7340) == null));
    }

    @Test
    public void aDoorTheBadgeHoldsNoKeyForIsDeniedAndAMessageBeaconShowsItsMessage() throws Exception {
        ProgramHost host = monitoringAs("xena", "xena-pass-34", "Xena Young");
        assertTrue(host.beacon(true, 34, 2));
        assertTrue(host.runUntil(() -> beaconNotification(7341) != null));
        assertTrue(host.notification("Open the store room?"));
        assertTrue(host.runUntil(() -> "Store\nStore room\nDenied\n".equals(beaconNotification(7341))));
        // a beacon whose action is its message shows it, with nothing to confirm
        assertTrue(host.beacon(true, 34, 3));
        assertTrue(host.runUntil(() -> "Notice\nLab safety briefing at noon\n".equals(beaconNotification(7342))));
        assertTrue(host.beacon(false, 34, 3));
        assertTrue(host.runUntil(() -> beaconEvents().contains("f7826da6-4fa2-4e98-8024-bc5b71e08934:34:3#EXIT")));
    }

    @Test
    public void aBadgeWhoseConditionIsNotMetIsToldSo() throws Exception {
        // wade's badge asks for a fingerprint, which the device has none of
        ProgramHost host = monitoringAs("wade", "wade-pass-34", "Fingerprint authentication unavailable");
        assertTrue(host.beacon(true, 34, 1));
        assertTrue(host.runUntil(() -> beaconNotification(7340) != null));
        assertTrue(host.notification("Open the lab door?"));
        assertTrue(host.runUntil(() -> "Lab\nBadge condition not met\nDenied\n".equals(beaconNotification(7340))));
        assertTrue(host.runUntil(() -> beaconNotification(7340) == null));
    }
}
