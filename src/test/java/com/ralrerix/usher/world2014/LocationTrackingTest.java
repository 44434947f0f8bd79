package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.LocationConditionRequiredActivity;
import com.ralrerix.usher.UsherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
