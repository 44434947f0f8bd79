package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralrerix.usher.UsherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rest of the badge and inbox jobs (issue 28), from the main screen against the badge server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BadgesAndInboxTest extends AgainstStandIn {

    @Test
    public void theInboxTabCountsTheNewMessagesAndTheSettingsTabNoPendingAction() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        View inbox = main.bottomNavigation.getViewAtPosition(2);
        assertTrue(host.runUntil(() -> "Inbox, 2 new messages".contentEquals(String.valueOf(inbox.getContentDescription()))));
        host.run(3000); // the settings tab reports its counts too, once it loaded
        assertEquals("Inbox, 2 new messages", String.valueOf(inbox.getContentDescription()));
        assertEquals("Manage badge", String.valueOf(main.findViewById(app.resources.ViewIds.ll_manage_badge).getContentDescription()));
    }
}
