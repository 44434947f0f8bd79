package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elsarex.ui.activity.SplashActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inbox.InboxFragment;
import app.usher.BadgeCollectionFragment;
import app.usher.BadgeIdOrgIdEntity;
import app.usher.BaseTokenEntity;
import app.usher.DefaultSettings;
import app.usher.FavoriteKeysFragment;
import app.usher.ServerConfig2;
import app.usher.ServerTokenRepository;
import app.usher.SettingsFragment;

/** A new user's way to a first badge, against the badge server stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class NewUserTest extends AgainstStandIn {

    private static ServerConfig2 currentServer() {
        return (ServerConfig2) ((ServerTokenRepository) Usher.SingletonHolder.INSTANCE.component.dataSource()).getCurrentToken();
    }

    @Test
    public void orgLoginLinkMakesTheStandInTheCurrentServerAndOpensItsLogin() throws Exception {
        ProgramHost host = new ProgramHost();
        host.open(server.link);
        host.waitFor(BadgeLoginActivity.class, "Example Corp", "{User name: }", "[Log in]");
        assertEquals(server.url, currentServer().serverUrl);
    }

    @Test
    public void loginChecksItsFieldsAndPasswordThenStoresTheSessionAndBadges() throws Exception {
        ProgramHost host = new ProgramHost();
        host.open(server.link);
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        assertTrue(host.tap("Log in"));
        assertTrue(host.screen(), host.shows("Enter your user name", "Enter your password"));
        assertTrue(host.type("User name", "alice"));
        assertTrue(host.type("Password", "wrong"));
        assertTrue(host.tap("Log in"));
        host.waitFor(BadgeLoginActivity.class, "Invalid user name or password");
        assertNull(currentServer().session);

        assertTrue(host.tap("Ok"));
        assertTrue(host.type("Password", "alice-pass-1"));
        assertTrue(host.tap("Log in"));
        host.waitFor(UsherActivity.class);
        assertFalse(((BaseTokenEntity) currentServer().session).accessToken.isEmpty());
        List<DefaultSettings> badges = Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url);
        assertEquals(1, badges.size());
        assertEquals(1001, ((BadgeIdOrgIdEntity) badges.get(0)).badgeId);
    }

    @Test
    public void mainScreenShowsTheBadgeWithALiveCodeAndTheKeysInboxAndSettings() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        String[][] tabs = {
            {"Engineering", "Alice Archer", "Site Engineer"},
            {"Front door", "Lift"},
            {"The lift will be serviced on Friday. Will you need the garage instead?", "Welcome to Example Corp."},
            {"Example Badge Server", "1 badges"}};
        List<Class<? extends Fragment>> pages = Arrays.asList(BadgeCollectionFragment.class, FavoriteKeysFragment.class, InboxFragment.class, SettingsFragment.class);
        for (int tab = 0; tab < 4; tab++) {
            Fragment page = ProgramHost.openTab(main, tab, pages.get(tab));
            host.waitFor(UsherActivity.class, tabs[tab]); // each page loads its own data from the server
            String texts = ProgramHost.texts(page.getView());
            for (String text : tabs[tab]) {
                assertTrue(texts, texts.contains("\n  " + text));
            }
        }
        // the badge's page is titled with its organisation (the titles show with two badges or more)
        BadgeCollectionFragment badges = (BadgeCollectionFragment) ProgramHost.openTab(main, 0, BadgeCollectionFragment.class);
        assertEquals("Example Corp", String.valueOf(badges.tabLayout.getTabAt(0).getText()));
        // the card's code comes from the native stand-in's TOTP and is shown as it is made
        View code = main.findViewById(app.resources.ViewIds.tv_usher_code_or_totp_code);
        host.runUntil(() -> ProgramHost.texts(code).matches("\n  \\d{6}"));
        assertTrue(ProgramHost.texts(code), ProgramHost.texts(code).matches("\n  \\d{6}"));
    }

    @Test
    public void splashSendsAReturningUserStraightToTheMainScreen() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        logIn(host);

        ProgramHost again = new ProgramHost();
        assertTrue(again.launch() instanceof SplashActivity);
        again.waitFor(UsherActivity.class, "Alice Archer");
    }
}
