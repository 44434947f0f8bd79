package com.ralrerix.usher.world2014;

import static com.ralrerix.usher.world2014.PushMessageTest.deliver;
import static com.ralrerix.usher.world2014.PushMessageTest.waitForNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.ralrerix.usher.InboxEntityPopUpActivity;
import com.ralrerix.usher.PushNotificationPopUpActivity;
import com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A posted push notification's actions and body, tapped as in the shade, to their result. */
@RunWith(RobolectricTestRunner.class)
public class PushActionTest extends AgainstStandIn {

    @Test
    public void approveOnALogicalAccessNotificationGrantsItAndTheConsumedNoticeBuzzes() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 9");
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
        admin("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 8");
        deliver(host);
        waitForNotification(host, "[Deny]");
        assertTrue(host.notification("Deny"));
        host.run(500);
        assertEquals("", host.notificationScreen());
    }

    @Test
    public void aLogicalAccessNotificationsBodyOpensItsPopUpWhoseApproveGrantsIt() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 6");
        deliver(host);
        waitForNotification(host, "notification: Workstation 6");
        assertTrue(host.notification("Workstation 6"));
        host.waitFor(PushNotificationPopUpActivity.class, "Login request", "Workstation 6 asks to sign in with your badge");
        // turned with the device, the pop-up still approves its request
        host.rotate();
        assertTrue(host.tap("Approve"));
        host.waitFor(ShowScannerResultActivity.class, "Workstation 6", "Access granted");
    }

    @Test
    public void anInboxMessagesNotificationBodyOpensItsPopUpWhoseReplyIsSent() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/messages", "badge_id", "1001", "sender_badge_id", "1002", "message", "Lunch at noon?", "responses", "Yes|No");
        deliver(host);
        waitForNotification(host, "Lunch at noon?");
        assertTrue(host.notification("Lunch at noon?"));
        host.waitFor(InboxEntityPopUpActivity.class, "Bob Baker", "Lunch at noon?", "[Yes]");
        // turned with the device, the pop-up still answers its message
        host.rotate();
        assertTrue(host.tap("Yes"));
        assertTrue(host.tap("Reply"));
        assertTrue(host.runUntil(() -> "Your reply was sent".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void ofTwoInboxNotificationsTheOlderOpensItsOwnMessage() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/messages", "badge_id", "1001", "sender_badge_id", "1002", "message", "Lunch at noon?", "responses", "Yes|No");
        deliver(host);
        admin("admin/messages", "badge_id", "1001", "sender_badge_id", "1002", "message", "Tea at four?", "responses", "Yes|No");
        deliver(host);
        waitForNotification(host, "Lunch at noon?", "Tea at four?");
        assertTrue(host.notification("Lunch at noon?"));
        host.waitFor(InboxEntityPopUpActivity.class, "Lunch at noon?");
    }

    @Test
    public void aLogicalAccessRequestSentTenMinutesAgoIsLoggedExpiredAndPostsNothing() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 5",
                "sent_time", String.valueOf(System.currentTimeMillis() - 600_000));
        assertEquals(2, deliver(host).get("actionItemType").getAsInt());
        host.run(500);
        assertEquals("", host.notificationScreen());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "Push Notification Expired".equals(log.msg)));
    }

    @Test
    public void theDesktopPairingResultPushOpensItsPopUpWithTheComputersLogin() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Scanner"));
        host.waitFor(com.ralrerix.usher.presentation.scanner.ScannerActivity.class);
        host.answerPermission("allow");
        assertTrue(host.scan("C2:c_type=1:pk=computer-key:pid=43:guid=laptop-8"));
        host.waitFor(com.ralrerix.usher.feature.desktop.DesktopPairingActivity.class, "Your computer is now paired with this badge.");
        assertTrue(host.tap("Ok"));
        host.waitFor(com.ralrerix.usher.UsherActivity.class);
        assertEquals(4, deliver(host).get("actionItemType").getAsInt());
        host.waitFor(PushNotificationPopUpActivity.class, "Computer paired", "[Done]");
        assertTrue(server.printed.toString(), server.printed.contains("Computer login handed to badge 1001: alice"));
        assertTrue(host.tap("Done"));
        host.waitFor(com.ralrerix.usher.UsherActivity.class);
    }

    @Test
    public void theOpenInboxTabShowsAPushedMessage() throws Exception {
        ProgramHost host = new ProgramHost();
        com.ralrerix.usher.UsherActivity main = logIn(host);
        ProgramHost.openTab(main, 2, app.inbox.InboxFragment.class);
        host.waitFor(com.ralrerix.usher.UsherActivity.class, "Bob Baker");
        admin("admin/messages", "badge_id", "1001", "sender_badge_id", "1002", "message", "The car park closes at six", "responses", "Yes|No");
        deliver(host);
        // the new messages' page lists it (its rows below the screen's fold are not laid out)
        assertTrue(host.runUntil(() -> {
            for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof app.inbox.InboxFragment) {
                    for (androidx.fragment.app.Fragment list : page.getChildFragmentManager().getFragments()) {
                        app.usher.InboxListFragment messages = (app.usher.InboxListFragment) list;
                        if (messages.showUnresolved && messages.adapter.messages != null && messages.adapter.messages.stream()
                                .anyMatch(entry -> "The car park closes at six".equals(((app.usher.InboxEntity) entry).message))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }));
    }

    @Test
    public void anInboxMessageDeliveredByGcmPostsItsNotification() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        admin("admin/messages", "badge_id", "1001", "sender_badge_id", "1002", "message", "Sent through GCM", "responses", "Yes|No");
        assertTrue(host.gcm());
        waitForNotification(host, "notification: Bob Baker", "Sent through GCM", "[Reply]");
    }

    @Test
    public void approvingALoginRequestItsClientCancelledClearsItAndOpensTheConsumeScreenWithTheError() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        String session = admin("admin/logical-access", "badge_id", "1001", "client_name", "Workstation 4").get("qr").getAsString();
        deliver(host);
        waitForNotification(host, "[Approve]");
        admin("admin/logical-access/cancel", "qr", session);
        assertTrue(host.notification("Approve"));
        host.waitFor(com.ralrerix.usher.ConsumePushNotificationActivity.class, "Error", "This login request has ended");
        assertEquals("", host.notificationScreen());
    }

    @Test
    public void onAPhoneWithPlayServicesTheLoginSendsThePushTokenToTheServer() throws Exception {
        ProgramHost host = new ProgramHost();
        host.playServices();
        logIn(host);
        assertTrue(server.printed.toString(), host.runUntil(() -> server.printed.stream().anyMatch(line -> line.startsWith("Push token of device ") && line.contains("(fcm true)"))));
    }

    @Test
    public void withoutPlayServicesNoTokenIsSentAndOnceTheyCameATokenRefreshSendsIt() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.run(2000);
        assertTrue(server.printed.stream().noneMatch(line -> line.startsWith("Push token of device ")));
        host.playServices();
        host.tokenRefresh();
        assertTrue(server.printed.toString(), host.runUntil(() -> server.printed.stream().anyMatch(line -> line.startsWith("Push token of device "))));
    }
}
