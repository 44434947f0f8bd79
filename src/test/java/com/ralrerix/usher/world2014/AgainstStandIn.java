package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Tests that run the app against the badge server stand-in: one stand-in for the test class, and
 * the app's process ended after each test, as a device ends it.
 */
public abstract class AgainstStandIn {
    static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void endProcess() throws InterruptedException {
        ProgramHost.endProcess();
    }

    /** A new user (alice) logged in from the org login link: the main screen with her badge. */
    static UsherActivity logIn(ProgramHost host) throws InterruptedException {
        return logIn(host, "alice", "alice-pass-1", "Alice Archer");
    }

    /** This user logged in from the org login link: the main screen, once it shows this text. */
    static UsherActivity logIn(ProgramHost host, String user, String password, String shown) throws InterruptedException {
        host.open(server.link);
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        assertTrue(host.type("User name", user));
        assertTrue(host.type("Password", password));
        assertTrue(host.tap("Log in"));
        return (UsherActivity) host.waitFor(UsherActivity.class, shown);
    }

    /** A new host (a device) on which this user has logged in from the org login link. */
    static ProgramHost loggedIn(String user, String password, String shown) throws InterruptedException {
        ProgramHost host = new ProgramHost();
        logIn(host, user, password, shown);
        return host;
    }
}
