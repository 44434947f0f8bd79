package com.ralrerix.usher.world2014;

import static com.ralrerix.usher.world2014.PushMessageTest.deliver;
import static com.ralrerix.usher.world2014.PushMessageTest.post;
import static com.ralrerix.usher.world2014.PushMessageTest.waitForNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A posted push notification's actions and body, tapped as in the shade, to their result. */
@RunWith(RobolectricTestRunner.class)
public class PushActionTest extends AgainstStandIn {

    @Test
    public void approveOnALogicalAccessNotificationGrantsItAndTheConsumedNoticeBuzzes() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        post("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 9");
        deliver(host);
        waitForNotification(host, "[Approve]");
        assertTrue(host.notification("Approve"));
        waitForNotification(host, "notification: Workstation 9", "Access granted");
        assertTrue(server.printed.toString(), server.printed.stream().anyMatch(line -> line.startsWith("Logical access granted: session")));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(host.runUntil(() -> shadowOf(vibrator).getPattern() != null));
    }

    @Test
    public void denyOnALogicalAccessNotificationClearsIt() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        post("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 8");
        deliver(host);
        waitForNotification(host, "[Deny]");
        assertTrue(host.notification("Deny"));
        host.run(500);
        assertEquals("", host.notificationScreen());
    }
}
