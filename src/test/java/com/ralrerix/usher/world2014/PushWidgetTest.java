package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push messages and home-screen widgets, from the host that delivers them to their result. */
@RunWith(RobolectricTestRunner.class)
public class PushWidgetTest extends AgainstStandIn {

    @Test
    public void favouriteKeysWidgetListsTheKeysTabsFavouritesAndUsesTheTappedKey() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.addWidget("FavoriteKeyProvider");
        host.waitForWidget("Front door", "Lift");
        assertTrue(host.tapWidget("Front door"));
        host.waitForWidget("<Granted>");
        // the result shows for a moment, then the list again
        host.waitForWidget("[image_button_refresh]", "Front door", "[Open]");
        // a batch group key is used whole, and the refresh button loads the list again
        assertTrue(host.tapWidget("Lift"));
        host.waitForWidget("<Granted>");
        host.waitForWidget("[image_button_refresh]", "Lift");
        assertTrue(host.tapWidget("image_button_refresh"));
        host.waitForWidget("[image_button_refresh]", "Front door", "Lift");
    }

    @Test
    public void favouriteKeysWidgetShowsDeniedWhenTheServerCannotBeReached() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.addWidget("FavoriteKeyProvider");
        host.waitForWidget("Front door");
        server.close();
        server.process.waitFor();
        try {
            assertTrue(host.tapWidget("Front door"));
            host.waitForWidget("<Denied>", "Access denied");
            host.waitForWidget("[image_button_refresh]", "Front door");
        } finally {
            server = StandIn.start();
        }
    }
}
