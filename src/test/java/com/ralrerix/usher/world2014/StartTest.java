/*
 * Robolectric tests that start the app through ProgramHost and check which screen each start
 * reaches. Within one test the Usher singleton and its token store stay shared across hosts, so a
 * later host sees what an earlier step stored. The first test expects this order: the splash, then
 * the tutorial, then the welcome screen while no server is stored, then the main screen once a
 * token is stored and the app's onCreate has run again. ProgramHost.endProcess runs after every
 * test.
 */
package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import com.elsarex.ui.activity.SplashActivity;
import com.ralrerix.usher.TutorialActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.welcome.WelcomeUsherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.inbox.InboxFragment;
import app.usher.BadgeCollectionFragment;
import app.usher.FavoriteKeysFragment;
import app.usher.Selection;
import app.usher.ServerTokenRepository;
import app.usher.SettingsFragment;

/** The start as a user meets it: App, the splash's routes, the tutorial and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Stores a selected server the way the server switch does, through the app's token store. */
    private static void storeServerToken() {
        // The cast assumes the component's dataSource is the ServerTokenRepository; any other type
        // fails the test with a ClassCastException.
        ServerTokenRepository tokens = (ServerTokenRepository) Usher.SingletonHolder.INSTANCE.component.dataSource();
        // Only the stored selection changes here. A host launched afterwards is the one expected
        // to act on it.
        tokens.saveToken(Selection.newBuilder().setServerUrl("https://127.0.0.1:9/").setSelected(true).build());
    }

    @After
    public void endProcess() throws InterruptedException {
        ProgramHost.endProcess();
    }

    @Test
    public void splashOpensTutorialOnFirstRunThenWelcomeWithoutServerThenMainScreenWithToken() throws Exception {
        ProgramHost first = new ProgramHost();
        // launch returns the first activity, which must be the splash, before the test waits for
        // its route.
        assertTrue(first.launch() instanceof SplashActivity);
        first.waitFor(TutorialActivity.class);

        // The test expects a second start, with the tutorial already reached and still no server
        // stored, to go to the welcome screen.
        ProgramHost second = new ProgramHost();
        second.launch();
        second.waitFor(WelcomeUsherActivity.class);

        storeServerToken();
        // the next start of the process finds the server and finishes the SDK's init
        RuntimeEnvironment.getApplication().onCreate();
        // If runUntil returns before the flag is set, the assertion that follows fails the test.
        second.runUntil(() -> Usher.SingletonHolder.INSTANCE.initialized);
        assertTrue(Usher.SingletonHolder.INSTANCE.initialized);
        // A fresh host is needed so the splash routes again, now with the token stored and the SDK
        // initialised.
        ProgramHost third = new ProgramHost();
        third.launch();
        third.waitFor(UsherActivity.class);
    }

    @Test
    public void tutorialPagesLeadToTheWelcomeScreen() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        // The host's screen text is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(host.screen(), host.shows("[Scan qr code]"));
    }

    @Test
    public void mainScreenOpensItsFourTabs() throws Exception {
        ProgramHost first = new ProgramHost();
        first.launch();
        first.waitFor(TutorialActivity.class);
        // The token is stored between the two starts, so the second start is expected to reach
        // UsherActivity.
        storeServerToken();
        ProgramHost host = new ProgramHost();
        host.launch();
        // The cast relies on waitFor returning the activity it waited for.
        UsherActivity main = (UsherActivity) host.waitFor(UsherActivity.class);

        String[] titles = {"Badges", "Favorite keys", "Inboxes", "Settings"};
        List<Class<? extends Fragment>> pages = Arrays.asList(BadgeCollectionFragment.class, FavoriteKeysFragment.class, InboxFragment.class, SettingsFragment.class);
        // Walks from index 3 down to 0. For example, the first step opens the Settings page and
        // expects the title "Settings". titles and pages must keep the tabs' order.
        for (int tab = 3; tab >= 0; tab--) {
            ProgramHost.openTab(main, tab, pages.get(tab));
            assertEquals(tab, main.viewPager.getCurrentItem());
            assertEquals(titles[tab], main.getTitle().toString());
        }
    }
}
