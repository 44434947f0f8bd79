/*
 * Runs the app against two badge servers at once: the shared one from the base class, and a second
 * one started once for the class on 127.0.0.2. onBothServers logs alice into the first server,
 * then follows the second's link, accepts it and logs in there, which leaves the second current.
 * The tests then switch back, try to remove the current server, or add the second server by
 * intent. Both helpers read the stored server tokens through the app's singleton component, and
 * the token count shows how many servers the app knows.
 */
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
    /**
     * Started before the first test and closed after the last, so every test in the class shares
     * its state.
     */
    static StandIn second;

    @BeforeClass
    public static void startSecondServer() throws Exception {
        // A second loopback address gives it a URL distinct from the first server's, and it is
        // seeded from its own data file.
        second = StandIn.start("127.0.0.2", "stubs/badgeserver/seed-second.json");
    }

    @AfterClass
    public static void stopSecondServer() {
        second.close();
    }

    private static ServerTokenRepository tokens() {
        // Casts the component's data source to the token store, which holds one token per known
        // server.
        return (ServerTokenRepository) Usher.SingletonHolder.INSTANCE.component.dataSource();
    }

    private static String currentServerUrl() {
        // The current token's serverUrl tells which server is active.
        return ((ServerConfig2) tokens().getCurrentToken()).serverUrl;
    }

    /** Alice logs in on the first server, then follows the second server's org login link and logs in there. */
    private static ProgramHost onBothServers() throws InterruptedException {
        ProgramHost host = new ProgramHost();
        logIn(host);
        host.open(second.link);
        // a server the app has not met: it asks first
        host.waitFor(ServerConfigurationActivity.class, "Add a server", "Connect to the server " + second.url + "?");
        // Accepting adds the server and opens its org login.
        assertTrue(host.tap("Add"));
        host.waitFor(BadgeLoginActivity.class, "Second Corp");
        assertTrue(host.type("User name", "alice"));
        assertTrue(host.type("Password", "alice-pass-1"));
        assertTrue(host.tap("Log in"));
        // Visiting Engineer is alice's badge on the second server, so its showing proves the
        // second login finished.
        host.waitFor(UsherActivity.class, "Visiting Engineer");
        return host;
    }

    @Test
    public void switchingTheServerTakesTheBadgesOfTheChosenOne() throws Exception {
        ProgramHost host = onBothServers();
        // The last login made the second server current.
        assertEquals(second.url, currentServerUrl());
        ProgramHost.openTab((UsherActivity) host.top(), 3, app.usher.SettingsFragment.class);
        host.waitFor(UsherActivity.class, "Second Badge Server");
        assertTrue(host.tapRow("Switch server", false));
        host.waitFor(SwitchServerActivity.class, "Example Badge Server (11.2.0)", "Second Badge Server (11.2.0)");
        // Tapping a row only selects it; the Switch server button that then appears performs the
        // switch.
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
        // A long press (true) opens the removal choice for the row.
        assertTrue(host.tapRow("Second Badge Server (11.2.0)", true));
        assertTrue(host.tap("Remove"));
        host.waitFor(SwitchServerActivity.class, "The current server cannot be deleted while it holds more than one badge.");
        assertTrue(host.tap("Ok"));
        // Both servers are still stored after the refusal.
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
        // Cancel stored nothing, so only the first server remains.
        assertEquals(1, tokens().loadTokens().size());
        host.start(add, -1);
        host.waitFor(ServerConfigurationActivity.class, "Connect to the server " + second.url + "?");
        assertTrue(host.tap("Add"));
        // Polled, since the second token need not be stored by the time the tap returns.
        assertTrue(host.runUntil(() -> tokens().loadTokens().size() == 2));
    }
}
