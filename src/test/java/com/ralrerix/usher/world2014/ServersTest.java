package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.ServerConfigurationActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.server.SwitchServerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.usher.ServerConfig2;
import app.usher.ServerTokenRepository;

/** Several servers: a second stand-in on another loopback address beside the first. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest extends AgainstStandIn {
    static StandIn second;

    @BeforeClass
    public static void startSecondServer() throws Exception {
        second = StandIn.start("127.0.0.2", "stubs/badgeserver/seed-second.json");
    }

    @AfterClass
    public static void stopSecondServer() {
        second.close();
    }

    @BeforeClass
    public static void emptyDrive() {
        // the Drive stand-in's folder starts empty
        deleteAll(new java.io.File("target/drive"));
    }

    @AfterClass
    public static void stopDrive() throws Exception {
        ProgramHost.driveGone();
    }

    private static void deleteAll(java.io.File file) {
        java.io.File[] inside = file.listFiles();
        for (java.io.File each : inside == null ? new java.io.File[0] : inside) {
            deleteAll(each);
        }
        file.delete();
    }

    /** What the Drive stand-in keeps for this Google account: the backup's text, "" when it has none. */
    private static String backedUp(String account) throws java.io.IOException {
        java.io.File[] files = new java.io.File("target/drive", account).listFiles((dir, name) -> !name.endsWith(".name"));
        return files == null || files.length == 0 ? "" : new String(java.nio.file.Files.readAllBytes(files[0].toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static ServerTokenRepository tokens() {
        return (ServerTokenRepository) Usher.SingletonHolder.INSTANCE.component.dataSource();
    }

    private static String currentServerUrl() {
        return ((ServerConfig2) tokens().getCurrentToken()).serverUrl;
    }

    /** Alice logs in on the first server, then follows the second server's org login link and logs in there. */
    private static ProgramHost onBothServers() throws InterruptedException {
        ProgramHost host = new ProgramHost();
        logIn(host);
        host.open(second.link);
        // a server the app has not met: it asks first
        host.waitFor(ServerConfigurationActivity.class, "Add a server", "Connect to the server " + second.url + "?");
        assertTrue(host.tap("Add"));
        host.waitFor(BadgeLoginActivity.class, "Second Corp");
        assertTrue(host.type("User name", "alice"));
        assertTrue(host.type("Password", "alice-pass-1"));
        assertTrue(host.tap("Log in"));
        host.waitFor(UsherActivity.class, "Visiting Engineer");
        return host;
    }

    @Test
    public void switchingTheServerTakesTheBadgesOfTheChosenOne() throws Exception {
        ProgramHost host = onBothServers();
        assertEquals(second.url, currentServerUrl());
        ProgramHost.openTab((UsherActivity) host.top(), 3, app.usher.SettingsFragment.class);
        host.waitFor(UsherActivity.class, "Second Badge Server");
        assertTrue(host.tapRow("Switch server", false));
        host.waitFor(SwitchServerActivity.class, "Example Badge Server (11.2.0)", "Second Badge Server (11.2.0)");
        assertTrue(host.tapRow("Example Badge Server (11.2.0)", false));
        host.waitFor(SwitchServerActivity.class, "[Switch server]");
        assertTrue(host.tap("Switch server"));
        // the main screen reloads with the first server's badge
        host.waitFor(UsherActivity.class, "Site Engineer");
        assertEquals(server.url, currentServerUrl());
    }

    @Test
    public void theCurrentOfSeveralServersIsNotRemoved() throws Exception {
        ProgramHost host = onBothServers();
        ProgramHost.openTab((UsherActivity) host.top(), 3, app.usher.SettingsFragment.class);
        host.waitFor(UsherActivity.class, "Second Badge Server");
        assertTrue(host.tapRow("Switch server", false));
        host.waitFor(SwitchServerActivity.class, "Second Badge Server (11.2.0)");
        assertTrue(host.tapRow("Second Badge Server (11.2.0)", true));
        assertTrue(host.tap("Remove"));
        host.waitFor(SwitchServerActivity.class, "The current server cannot be deleted while it holds more than one badge.");
        assertTrue(host.tap("Ok"));
        assertEquals(2, tokens().loadTokens().size());
    }

    @Test
    public void aServerAddressCanBeAddedOrCancelled() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        android.content.Intent add = ServerConfigurationActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), second.url);
        host.start(add, -1);
        host.waitFor(ServerConfigurationActivity.class, "Connect to the server " + second.url + "?");
        assertTrue(host.tap("Cancel"));
        host.waitFor(UsherActivity.class, "Site Engineer");
        assertEquals(1, tokens().loadTokens().size());
        host.start(add, -1);
        host.waitFor(ServerConfigurationActivity.class, "Connect to the server " + second.url + "?");
        assertTrue(host.tap("Add"));
        assertTrue(host.runUntil(() -> tokens().loadTokens().size() == 2));
    }

    /** Signed in on both servers, with Drive and Play services here: the server switch, whose menu backs up. */
    private ProgramHost switchServerWithDrive() throws Exception {
        ProgramHost.driveHere();
        ProgramHost host = onBothServers();
        host.playServices();
        ProgramHost.openTab((UsherActivity) host.top(), 3, app.usher.SettingsFragment.class);
        assertTrue(host.tapRow("Switch server", false));
        host.waitFor(SwitchServerActivity.class, "Second Badge Server (11.2.0)");
        return host;
    }

    /** The server list goes to the user's Google Drive from the server switch's menu; a cancelled sign-in backs up nothing. */
    @Test
    public void theServerListIsBackedUpToDriveUnlessTheSignInIsCancelled() throws Exception {
        ProgramHost host = switchServerWithDrive();
        assertTrue(host.menu("Back up"));
        assertTrue(host.runUntil(() -> host.signIn("cancel")));
        host.waitFor(SwitchServerActivity.class, "Second Badge Server (11.2.0)");
        assertEquals("", backedUp("alice.archer@gmail.com"));
        assertTrue(host.menu("Back up"));
        assertTrue(host.runUntil(() -> host.signIn("alice.archer@gmail.com")));
        host.waitFor(SwitchServerActivity.class, "Your servers are backed up to Google Drive.");
        String backup = backedUp("alice.archer@gmail.com");
        assertTrue(backup, backup.contains(server.url) && backup.contains(second.url));
    }

    /** On a fresh start the welcome screen's Restore brings back the servers this device backed up; an account with no backup has no valid server. */
    @Test
    public void aFreshStartRestoresTheBackedUpServers() throws Exception {
        ProgramHost host = switchServerWithDrive();
        assertTrue(host.menu("Back up"));
        assertTrue(host.runUntil(() -> host.signIn("alice.restore@gmail.com")));
        host.waitFor(SwitchServerActivity.class, "Your servers are backed up to Google Drive.");
        assertTrue(host.tap("Ok"));
        host.freshStart();
        host.playServices();
        host.passTutorial();
        assertTrue(host.tap("Restore from Google Drive"));
        assertTrue(host.runUntil(() -> host.signIn("nobody@gmail.com")));
        // the account's Drive holds no backup: no server to restore
        host.waitFor(com.ralrerix.usher.feature.welcome.WelcomeUsherActivity.class, "No valid server is set up.");
        assertTrue(host.tap("Ok"));
        assertEquals(0, tokens().loadTokens().size());
        assertTrue(host.tap("Restore from Google Drive"));
        assertTrue(host.runUntil(() -> host.signIn("alice.restore@gmail.com")));
        // both servers are back, the one current at the backup current again, and the main screen opens
        host.waitFor(UsherActivity.class);
        assertEquals(2, tokens().loadTokens().size());
        assertEquals(second.url, currentServerUrl());
    }
}
