package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.LocationConditionRequiredActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.usher.CertificateStreamProvider;

/** Location tracking and its checks (issue 33), from the start against the badge server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest extends AgainstStandIn {

    @Test
    public void aBadgeThatNeedsTheLocationAsksForItCancelEndsAndAllowingGoesOn() throws Exception {
        ProgramHost host = new ProgramHost();
        // erin's badge tracks location always; the app may not use the location yet (failure 112)
        logIn(host, "erin", "erin-pass-5", "Location permission required");
        assertTrue(host.tap("Tap to allow"));
        host.waitFor(LocationConditionRequiredActivity.class, "Location permission", "[Allow]", "[Deny]");
        assertTrue(host.tap("Deny"));
        host.waitFor(UsherActivity.class, "Location permission required");
        assertTrue(host.tap("Tap to allow"));
        host.waitFor(LocationConditionRequiredActivity.class, "[Allow]");
        assertTrue(host.tap("Allow"));
        boolean[] answered = {false};
        assertTrue(host.runUntil(() -> answered[0] || (answered[0] = host.answerPermission("allow"))));
        // location is on: the condition holds and the badge goes on to its detail
        host.waitFor(BadgeDetailActivity.class, "Badge id", "1005");
    }
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bootRenewsTheDeviceCertificateWhenTheServerWantsItRenewed() throws Exception {
        // the organisation asks for device certificates and for their renewal 400 days before they expire
        admin("admin/certificate-policy", "should_verify_cert", "true", "not_renew_before_expires_days", "400");
        try {
            ProgramHost host = new ProgramHost();
            logIn(host, "uma", "uma-pass-33", "Uma Quinn");
            CertificateStreamProvider stored = Usher.SingletonHolder.INSTANCE.component.certificateStreamProvider.get();
            String enrolled = stored.getP12Base64String();
            assertNotNull(enrolled);
            ShadowLog.clear();
            host.boot();
            assertTrue(host.runUntil(() -> logged("certificate renewed success")));
            // the new certificate, signed by the stand-in for the new request, is the one stored
            assertNotEquals(enrolled, stored.getP12Base64String());
            assertFalse(logged("certificate renewed failure"));
        } finally {
            admin("admin/certificate-policy", "should_verify_cert", "false", "not_renew_before_expires_days", "0");
        }
    }
}
