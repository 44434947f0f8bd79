package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.FingerprintVerificationActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.usher.BeaconScannerImpl;

/** The fingerprint check a badge asks for, with the device's fingerprint sensor as the host. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFingerprintTest extends AgainstStandIn {

    /** Logs Dave in, whose badge requires a fingerprint, and taps the badge card's lock screen. */
    private static void tapDavesLockedCard(ProgramHost host) throws InterruptedException {
        SettingsTest.openSettings(host, "dave", "dave-pass-4", "Example Badge Server");
        ProgramHost.openTab((UsherActivity) host.top(), 0, androidx.fragment.app.Fragment.class);
        host.waitFor(UsherActivity.class, "Fingerprint verification required", "Tap to verify");
        assertTrue(host.tapRow("Tap to verify", false));
    }

    /** The user lays a finger on the sensor once the app listens for one. */
    private static boolean scan(ProgramHost host, String scan) throws InterruptedException {
        return host.runUntil(ProgramHost::fingerListening) && host.finger(scan);
    }

    private static long lastFingerprintTime() {
        return ((BeaconScannerImpl) Usher.SingletonHolder.INSTANCE.component.fingerprintSourceProvider.get()).scanState.lastSyncTime;
    }

    @Test
    public void anEnrolledFingerOnTheSensorVerifiesAndStoresTheTime() throws Exception {
        ProgramHost.fingerprintSensor();
        ProgramHost host = new ProgramHost();
        tapDavesLockedCard(host);
        host.waitFor(FingerprintVerificationActivity.class);
        assertTrue(scan(host, "ok"));
        host.waitFor(FingerprintVerificationActivity.class, "Fingerprint success");
        // the scan's time is stored as the success shows; the screen then returns OK to the badge card
        assertTrue(host.runUntil(() -> lastFingerprintTime() > 0));
    }

    @Test
    public void anUnknownFingerIsScannedAgainAndALockOutCancels() throws Exception {
        ProgramHost.fingerprintSensor();
        ProgramHost host = new ProgramHost();
        tapDavesLockedCard(host);
        host.waitFor(FingerprintVerificationActivity.class, "Touch sensor");
        assertTrue(scan(host, "fail"));
        host.waitFor(FingerprintVerificationActivity.class, "Fingerprint not recognized");
        // the screen listens again for the next finger; a lock-out then cancels the check
        assertTrue(scan(host, "fatal"));
        host.waitFor(FingerprintVerificationActivity.class, "Too many attempts. Try again later.");
        host.waitFor(UsherActivity.class, "Fingerprint verification required");
        assertEquals(0, lastFingerprintTime());
    }
}
