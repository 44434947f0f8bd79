package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push messages and home-screen widgets, from the host that delivers them to their result. */
@RunWith(RobolectricTestRunner.class)
public class PushWidgetTest extends AgainstStandIn {

    /** Waits until the home screen's widgets show every one of these texts. */
    private static void waitForWidget(ProgramHost host, String... texts) throws Exception {
        boolean shown = host.runUntil(() -> {
            try {
                String widgets = host.widgetScreen();
                for (String text : texts) {
                    if (!widgets.contains(text)) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(host.widgetScreen(), shown);
    }

    @Test
    public void favouriteKeysWidgetListsTheKeysTabsFavouritesAndUsesTheTappedKey() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.addWidget("FavoriteKeyProvider");
        waitForWidget(host, "Front door", "Lift");
        assertTrue(host.tapWidget("Front door"));
        waitForWidget(host, "<Granted>");
        // the result shows for a moment, then the list again
        waitForWidget(host, "[image_button_refresh]", "Front door", "[Open]");
        // a batch group key is used whole, and the refresh button loads the list again
        assertTrue(host.tapWidget("Lift"));
        waitForWidget(host, "<Granted>");
        waitForWidget(host, "[image_button_refresh]", "Lift");
        assertTrue(host.tapWidget("image_button_refresh"));
        waitForWidget(host, "[image_button_refresh]", "Front door", "Lift");
    }

    @Test
    public void favouriteKeysWidgetShowsDeniedWhenTheServerCannotBeReached() throws Exception {
        ProgramHost host = loggedIn("alice", "alice-pass-1", "Alice Archer");
        host.addWidget("FavoriteKeyProvider");
        waitForWidget(host, "Front door");
        server.close();
        server.process.waitFor();
        try {
            assertTrue(host.tapWidget("Front door"));
            waitForWidget(host, "<Denied>", "Access denied");
            waitForWidget(host, "[image_button_refresh]", "Front door");
        } finally {
            server = StandIn.start();
        }
    }
}
