package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Pushes the badge server sends, from Firebase's delivery to the app's listener to their result. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends AgainstStandIn {

    /** Delivers the next queued push; the classified push the listener hands to the model receiver. */
    static JsonObject deliver(ProgramHost host) throws Exception {
        // The classification reaches the model receiver as a broadcast after the hand-over, so the
        // loop below polls for it.
        assertTrue(host.push());
        String[] model = new String[1];
        host.runUntil(() -> {
            // Every recorded broadcast is scanned, and a later match overwrites an earlier one.
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                // The receiver is matched by the end of its class name; broadcasts with no
                // component are skipped.
                if (sent.getComponent() != null && sent.getComponent().getClassName().endsWith("UsherInternalPushNotificationModelReceiver")) {
                    model[0] = sent.getStringExtra("extra_param");
                }
            }
            return model[0] != null;
        });
        // The result of runUntil is not checked, so a timeout surfaces here as a null model.
        assertNotNull("no classified push", model[0]);
        // Clearing stops a later deliver in the same test from picking up this push's model again.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        // getAsJsonObject throws if the extra is not a JSON object.
        return new JsonParser().parse(model[0]).getAsJsonObject();
    }

    /** Waits until the app has posted a notification showing every one of these texts. */
    static void waitForNotification(ProgramHost host, String... texts) throws Exception {
        boolean shown = host.runUntil(() -> {
            String notifications = host.notificationScreen();
            for (String text : texts) {
                // This is plain substring matching, and every text must be present in the same
                // snapshot.
                if (!notifications.contains(text)) {
                    return false;
                }
            }
            return true;
        });
        // The last screen text is the failure message, showing what was posted instead.
        assertTrue(host.notificationScreen(), shown);
    }

    @Test
    public void inboxMessagePushPostsItsNotificationWithItsReplyAction() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/messages", "badge_id", "1001", "sender_badge_id", "1002", "message", "Can you cover the late shift?",
                "responses", "Yes|No");
        JsonObject model = deliver(host);
        // Type 3 is the classification these tests pair with a posted notification.
        assertEquals(model.toString(), 3, model.get("actionItemType").getAsInt());
        waitForNotification(host, "notification: Bob Baker", "Can you cover the late shift?", "[Reply]");
    }

    @Test
    public void logicalAccessRequestPushPostsItsNotificationWithDenyAndApprove() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 7");
        JsonObject model = deliver(host);
        assertEquals(model.toString(), 3, model.get("actionItemType").getAsInt());
        waitForNotification(host, "notification: Workstation 7", "Login request", "[Deny]", "[Approve]");
    }

    @Test
    public void inboxMessagePushForABadgeNotOnThisDeviceIsIgnored() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        // Sender and recipient are swapped from the other tests, so the push is for badge 1002,
        // not the one on this device.
        admin("admin/messages", "badge_id", "1002", "sender_badge_id", "1001", "message", "Bob only", "responses", "Yes|No");
        JsonObject model = deliver(host);
        // Classified as type 1, it posts nothing.
        assertEquals(model.toString(), 1, model.get("actionItemType").getAsInt());
        host.run(500);
        assertEquals("", host.notificationScreen());
    }
}
