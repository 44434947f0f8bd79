package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ralrerix.usher.ConsumeDataActivity;
import com.ralrerix.usher.DeeplinkInterceptorActivity;
import com.ralrerix.usher.ServerConfigurationActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.BluetoothRequiredActivity;
import com.ralrerix.usher.feature.action.consumer.ShowInvalidCodeActivity;
import com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity;
import com.ralrerix.usher.feature.action.consumer.ShowSsoResultActivity;
import com.ralrerix.usher.feature.badge.validation.BadgeValidationResultActivity;
import com.ralrerix.usher.feature.server.SwitchServerActivity;
import com.ralrerix.usher.feature.welcome.WelcomeUsherActivity;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.badgeserver.UserCodeHandler;

/**
 * Scanner and access, the rest: deep links of each host, user codes, badge links, web
 * sign-on, the errors while consuming and Bluetooth, against the badge server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTest extends AgainstStandIn {

    /** What the stand-in printed after this label (a user's code, a link it sends). */
    private static String printed(String label) throws InterruptedException {
        for (int waited = 0; waited < 10000; waited += 100) {
            for (String line : server.printed) {
                if (line.startsWith(label)) {
                    return line.substring(label.length());
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the stand-in printed no " + label);
    }

    /** This user (a seed user whose password is NAME-pass-29) logged in, the scanner open. */
    private static ProgramHost scannerOf(String user, String shown) throws InterruptedException {
        ProgramHost host = loggedIn(user, user + "-pass-29", shown);
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        host.answerPermission("allow");
        return host;
    }

    /** The code a device scans for the stand-in at its loopback address, 127.0.0.1: another server to the app. */
    private static String otherServerCode() {
        String port = server.url.replaceAll(".*:(\\d+)/$", "$1");
        String json = "{\"s\":\"127.0.0.1\",\"p\":" + port + "}";
        return "x." + java.util.Base64.getEncoder().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ":4242";
    }

    @Test
    public void deepLinksOfEachHostReachTheirResult() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        // debug: the link's query is the code consumed
        host.open("uniusher://debug?lift-1:4242");
        host.waitFor(ShowScannerResultActivity.class, "Floor 1", "Access granted");
        host.waitFor(UsherActivity.class);
        // cs: the server of its code, here the one set up already
        host.open("uniusher://cs?qr=" + Uri.encode(server.code));
        host.waitFor(ConsumeDataActivity.class, "This server is set up already.");
        assertTrue(host.tap("Ok"));
        host.waitFor(UsherActivity.class);
        // cs of a server the app doesn't know: asks to add it
        host.open("uniusher://cs?qr=" + Uri.encode(otherServerCode()));
        host.waitFor(ServerConfigurationActivity.class, "Connect to the server https://127.0.0.1:");
        assertTrue(host.tap("Cancel"));
        host.waitFor(UsherActivity.class);
        // a host the app doesn't know: the error, then the welcome screen in a new task
        host.open("uniusher://zz");
        host.waitFor(DeeplinkInterceptorActivity.class, "Error", "This link or code is not valid, or it was used already.");
        assertTrue(host.tap("Ok"));
        host.waitFor(WelcomeUsherActivity.class);
        // a link of another scheme is not the app's: the system hands it to none of its activities
        assertNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("otherapp://ao?org_id=4242")), 0));
    }

    @Test
    public void userCodeShowsItsHolderAndAWrongOneShowsInvalidAndResetsTheSession() throws Exception {
        ProgramHost host = scannerOf("judy", "Judy Jones");
        assertTrue(host.scan(printed(UserCodeHandler.PRINTS_USER_CODE + "ivan: ")));
        host.waitFor(BadgeValidationResultActivity.class, "Ivan Ilic", "Lab Technician", "Example Corp");
        host.back();
        // the validation ends the scan
        host.waitFor(UsherActivity.class);

        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.scan("B3:not-his-code:4242:1290"));
        host.waitFor(ShowInvalidCodeActivity.class, "Invalid");
        // the invalid-code screen closes itself, back to the scanner, also when turned with the device
        host.rotate();
        host.waitFor(ScannerActivity.class);
        // the code names no badge of this device, so the session reset is the one of no badge
        System.out.println("PREFS " + Usher.SingletonHolder.INSTANCE.component.sharedPrefs.get().getAll());
        assertEquals(2, Usher.SingletonHolder.INSTANCE.component.sharedPrefs.get().getInt("access_session_" + Integer.MIN_VALUE + ".state", -1));
    }

    @Test
    public void addBadgeLinkAddsItsBadgeOnceOnly() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        String link = printed(UserCodeHandler.PRINTS_ADD_BADGE_LINK + "kim: ");
        host.open(link);
        host.waitFor(UsherActivity.class, "Reception");
        assertEquals(1292, ((app.usher.BadgeIdOrgIdEntity) Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get()
                .loadBadges(server.url).get(0)).badgeId);
        // its code is used now
        host.open(link);
        host.waitFor(ConsumeDataActivity.class, "Error", "Invalid or used code");
    }

    @Test
    public void webSignOnHandsTheRedirectOnWhenGrantedElseShowsTheResult() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        host.open("uniusher://authorize?qr=lift-1:4242&redirect_uri=" + Uri.encode("portal://signed-in"));
        host.waitFor(ShowSsoResultActivity.class, "Floor 1", "Access granted");
        host.waitFor(UsherActivity.class);
        assertTrue(host.runUntil(() -> !host.sentOut.isEmpty()));
        assertEquals(Intent.ACTION_VIEW, host.sentOut.get(0).getAction());
        assertEquals("portal://signed-in", host.sentOut.get(0).getDataString());

        // without a redirect, the result as a scan's
        host.open("uniusher://authorizeweb?qr=lift-1:4242");
        host.waitFor(ShowScannerResultActivity.class, "Floor 1", "Access granted");
        host.waitFor(UsherActivity.class);

        // denied: shown, and the redirect stays with the app
        host.open("uniusher://authorize?qr=504:4242&redirect_uri=" + Uri.encode("portal://signed-in"));
        host.waitFor(ShowSsoResultActivity.class, "Server room", "Access denied");
        host.waitFor(UsherActivity.class);
        host.run(500);
        assertEquals(1, host.sentOut.size());
    }

    @Test
    public void codeOfAnUnknownServerConfiguresItAndOfAnotherKnownServerSwitches() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        host.answerPermission("allow");
        String other = "https://127.0.0.1:" + server.url.replaceAll(".*:(\\d+)/$", "$1") + "/";
        assertTrue(host.scan(otherServerCode()));
        host.waitFor(ServerConfigurationActivity.class, "Add a server", "Connect to the server " + other + "?");
        assertTrue(host.tap("Add"));
        // set up, the code goes on with the new server, whose organisation asks for a login
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        host.back();
        host.waitFor(UsherActivity.class);

        // the stand-in's own code now names a server the app knows but doesn't use
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.scan(server.code));
        SwitchServerActivity switcher = (SwitchServerActivity) host.waitFor(SwitchServerActivity.class, server.url, other);
        assertTrue(host.runUntil(() -> ((app.usher.ServerSwitchFragment) switcher.getSupportFragmentManager().getFragments().get(0)).selectedServer != null));
        assertEquals(server.url, ((app.usher.ServerModel) ((app.usher.ServerSwitchFragment) switcher.getSupportFragmentManager().getFragments().get(0)).selectedServer).serverUrl);
        // switched, the code goes on with its server
        assertTrue(host.tap("Switch server"));
        host.waitFor(ShowScannerResultActivity.class, "Access denied");
    }

    @Test
    public void resourceThatNeedsBluetoothAsksToTurnItOnAndGoesOnOrEnds() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        logIn(host, "ivan", "ivan-pass-29", "Laboratory");
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        host.answerPermission("allow");
        assertTrue(host.scan("5290:4242"));
        host.waitFor(BluetoothRequiredActivity.class, "This resource needs Bluetooth. Turn it on?");
        assertTrue(host.tap("Cancel"));
        // Bluetooth stays off: the access ends with the scan
        host.waitFor(UsherActivity.class);

        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.scan("5290:4242"));
        host.waitFor(BluetoothRequiredActivity.class);
        assertTrue(host.tap("Turn on"));
        assertTrue(host.turnOnBluetooth());
        host.waitFor(ShowScannerResultActivity.class, "Lab door", "Access granted");
    }
}
