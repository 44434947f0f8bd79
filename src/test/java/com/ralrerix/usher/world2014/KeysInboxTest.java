package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.KeyListActivity;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.UsherKeyConsumerResultActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.usher.FavoriteKeysFragment;

/** The Keys and Inbox tabs' jobs against the badge server stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class KeysInboxTest {
    private static StandIn server;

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

    private static UsherActivity logIn(ProgramHost host, String user, String password, String name) throws InterruptedException {
        host.open(server.link);
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        assertTrue(host.type("User name", user));
        assertTrue(host.type("Password", password));
        assertTrue(host.tap("Log in"));
        return (UsherActivity) host.waitFor(UsherActivity.class, name);
    }

    private static UsherActivity keysTab(ProgramHost host) throws InterruptedException {
        UsherActivity main = logIn(host, "alice", "alice-pass-1", "Alice Archer");
        ProgramHost.openTab(main, 1, FavoriteKeysFragment.class);
        host.waitFor(UsherActivity.class, "Front door", "Lift");
        return main;
    }

    @Test
    public void tappingAFavoriteKeyUsesItAndShowsGranted() throws Exception {
        ProgramHost host = new ProgramHost();
        keysTab(host);
        assertTrue(host.tap("Front door"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Front door");
    }

    @Test
    public void allKeysSearchesRefreshesAndSavesAFavoriteThatTheKeysTabThenShows() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = keysTab(host);
        assertFalse(ProgramHost.texts(main.findViewById(app.resources.ViewIds.recycler_view)).contains("Server room"));
        assertTrue(host.menu("All keys"));
        host.waitFor(KeyListActivity.class, "Front door", "Lift", "Server room", "3 keys");
        assertTrue(host.menu("Search"));
        assertTrue(host.search("ROOM"));
        host.waitFor(KeyListActivity.class, "1 key");
        assertFalse(host.shows("Front door"));
        assertTrue(host.search(""));
        host.waitFor(KeyListActivity.class, "Front door", "3 keys");
        assertTrue(host.refresh());
        KeyListActivity list = (KeyListActivity) host.top();
        assertTrue(host.runUntil(() -> !list.swipeRefresh.isRefreshing()));
        assertTrue(host.hold("Server room"));
        assertTrue(host.up());
        host.waitFor(UsherActivity.class, "Server room");
        assertTrue(ProgramHost.texts(main.findViewById(app.resources.ViewIds.recycler_view)).contains("Server room"));
    }

    @Test
    public void aKeyTheStandInDeniesShowsDenied() throws Exception {
        ProgramHost host = new ProgramHost();
        keysTab(host);
        assertTrue(host.menu("All keys"));
        host.waitFor(KeyListActivity.class, "Server room");
        assertTrue(host.tap("Server room"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access denied", "Server room");
    }
}
