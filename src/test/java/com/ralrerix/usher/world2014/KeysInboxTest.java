package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrerix.usher.ConsumeInboxEntityActivity;
import com.ralrerix.usher.ConsumeKeyDataActivity;
import com.ralrerix.usher.InboxEntityPopUpActivity;
import com.ralrerix.usher.KeyFavoriteEditActivity;
import com.ralrerix.usher.KeyListActivity;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.UsherKeyConsumerResultActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.inbox.InboxFragment;
import app.usher.FavoriteKeysFragment;
import app.usher.InboxEntity;
import app.usher.InboxListFragment;
import app.usher.JsonModel;
import app.usher.RequestConfig;

/** The Keys and Inbox tabs' jobs against the badge server stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class KeysInboxTest extends AgainstStandIn {

    private static UsherActivity keysTab(ProgramHost host) throws InterruptedException {
        UsherActivity main = logIn(host);
        ProgramHost.openTab(main, 1, FavoriteKeysFragment.class);
        host.waitFor(UsherActivity.class, "Front door");
        return main;
    }

    /** The Keys tab's list as it shows. */
    private static String favorites(UsherActivity main) {
        return ProgramHost.texts(main.findViewById(app.resources.ViewIds.recycler_view));
    }

    private static UsherActivity inboxTab(ProgramHost host) throws InterruptedException {
        UsherActivity main = logIn(host);
        ProgramHost.openTab(main, 2, InboxFragment.class);
        host.waitFor(UsherActivity.class, "Replied", "Bob Baker");
        return main;
    }

    /** The inbox tab's page of new messages (true) or replied ones (false). */
    private static InboxListFragment inboxPage(UsherActivity main, boolean unresolved) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof InboxFragment) {
                for (Fragment list : page.getChildFragmentManager().getFragments()) {
                    if (((InboxListFragment) list).showUnresolved == unresolved) {
                        return (InboxListFragment) list;
                    }
                }
            }
        }
        throw new AssertionError("no inbox page");
    }

    private static boolean lists(InboxListFragment page, String message) {
        if (page.adapter.messages != null) {
            for (JsonModel entry : page.adapter.messages) {
                if (message.equals(((InboxEntity) entry).message)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tappingAFavoriteKeyUsesItAndShowsGranted() throws Exception {
        ProgramHost host = new ProgramHost();
        keysTab(host);
        assertTrue(host.tap("Front door"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Front door");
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

    @Test
    public void aGroupKeysResourcePickerUsesTheChosenResource() throws Exception {
        ProgramHost host = new ProgramHost();
        keysTab(host);
        assertTrue(host.menu("All keys"));
        host.waitFor(KeyListActivity.class, "Garage");
        assertTrue(host.tap("Garage"));
        host.waitFor(KeyListActivity.class, "dialog", "Entry gate", "Exit gate");
        assertTrue(host.tap("Exit gate"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Exit gate");
    }

    @Test
    public void anElevatorRowsFloorButtonUsesThatFloor() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = keysTab(host);
        assertTrue(host.runUntil(() -> favorites(main).contains("Tower lift")));
        assertTrue(host.tap("Elevator 3"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Floor 3");
    }

    @Test
    public void aGarageRowsLaneButtonUsesThatLane() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = keysTab(host);
        assertTrue(host.runUntil(() -> favorites(main).contains("Car park")));
        assertTrue(host.tap("L2 out"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Lane 2 out");
        host.back();
        host.back();
        host.waitFor(UsherActivity.class, "Car park");
        assertTrue(host.tap("L1 in"));
        host.waitFor(UsherKeyConsumerResultActivity.class, "Access granted", "Lane 1 in");
    }

    @Test
    public void aKeyOfABadgeNotOnThisDeviceOpensItsOrganisationsLogin() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = keysTab(host);
        // a key as a widget hands it on when its badge's organisation needs a login (10008)
        RequestConfig key = RequestConfig.builder().setOrgId(4242).setKeyId(502).setBadgeId(1002).build();
        host.start(ConsumeKeyDataActivity.createIntent(main, key), -1);
        // turned with the device while it loads, it still hands the key on
        host.rotate();
        host.waitFor(BadgeLoginActivity.class, "Example Corp", "[Log in]");
    }

    @Test
    public void allKeysSearchesRefreshesAndSavesOnlyTheFavoritesThatTheKeysTabThenShows() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = keysTab(host);
        assertFalse(favorites(main).contains("Server room"));
        assertTrue(host.menu("All keys"));
        host.waitFor(KeyListActivity.class, "Front door", "Lift", "Server room", "7 keys");
        assertTrue(host.menu("Search"));
        assertTrue(host.search("ROOM"));
        host.waitFor(KeyListActivity.class, "1 key");
        assertFalse(host.shows("Front door"));
        assertTrue(host.search(""));
        host.waitFor(KeyListActivity.class, "Front door", "7 keys");
        assertTrue(host.refresh());
        KeyListActivity list = (KeyListActivity) host.top();
        assertTrue(host.runUntil(() -> !list.swipeRefresh.isRefreshing()));
        // a long press marks it; up saves the badge's favourites and the Keys tab shows them
        assertTrue(host.tapRow("Server room", true));
        assertTrue(host.up());
        host.waitFor(UsherActivity.class);
        assertTrue(favorites(main), host.runUntil(() -> favorites(main).contains("Server room")));
        // and unmarked again, the stand-in keeps it out of the favourites it was sent
        assertTrue(host.menu("All keys"));
        host.waitFor(KeyListActivity.class, "Server room", "7 keys");
        assertTrue(host.tapRow("Server room", true));
        assertTrue(host.up());
        host.waitFor(UsherActivity.class);
        assertTrue(favorites(main), host.runUntil(() -> !favorites(main).contains("Server room")));
        assertTrue(favorites(main).contains("Front door"));
    }

    @Test
    public void editingFavoritesSavesOnlyAChangeAndPinsTheShortcutThatOpensTheKeysTab() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = keysTab(host);
        host.waitFor(UsherActivity.class, "Lift");
        assertTrue(host.menu("Edit favorite key"));
        host.waitFor(KeyFavoriteEditActivity.class, "Front door", "Lift");
        host.back(); // nothing changed: it closes at once, without a save
        assertTrue(host.screen(), host.top() instanceof UsherActivity);

        assertTrue(host.menu("Edit favorite key"));
        host.waitFor(KeyFavoriteEditActivity.class, "Front door", "Lift");
        assertTrue(host.menu("Add favorite keys shortcut"));
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        assertEquals("short_cut_id_key", shortcuts.getPinnedShortcuts().get(0).getId());
        assertTrue(host.tap("Lift"));
        host.back();
        host.waitFor(UsherActivity.class);
        assertTrue(favorites(main), host.runUntil(() -> !favorites(main).contains("Lift")));

        ProgramHost launcher = new ProgramHost();
        UsherActivity fromShortcut = (UsherActivity) launcher.shortcut("short_cut_id_key");
        launcher.waitFor(UsherActivity.class, "Front door");
        assertEquals(1, fromShortcut.viewPager.getCurrentItem());
    }

    @Test
    public void inboxTabRefreshesAndReloadsOnTheMessageBroadcast() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = inboxTab(host);
        InboxListFragment unread = inboxPage(main, true);
        assertTrue(host.runUntil(() -> unread.adapter.messages != null && !unread.adapter.messages.isEmpty()));

        assertTrue(host.refresh());
        assertTrue(host.runUntil(() -> !unread.refreshLayout.isRefreshing()));

        unread.adapter.messages = new ArrayList<>();
        unread.adapter.notifyDataSetChanged();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.ralrerix.usher.sdk.intent.ACTION_INBOX_MESSAGE_RECEIVED"));
        assertTrue(host.runUntil(() -> !unread.adapter.messages.isEmpty()));
    }

    @Test
    public void replyWithoutAChoiceAsksForOneThenTheChosenReplyIsSentAndTheMessageMovesToReplied() throws Exception {
        String question = "The lift will be serviced on Friday. Will you need the garage instead?";
        ProgramHost host = new ProgramHost();
        UsherActivity main = inboxTab(host);
        assertTrue(host.tap("Reply"));
        host.waitFor(UsherActivity.class, "dialog", question);
        assertTrue(host.tap("Reply"));
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());
        assertTrue(host.tap("No"));
        assertTrue(host.tap("Reply"));
        host.runUntil(() -> ShadowToast.getTextOfLatestToast().equals("Your reply was sent"));
        assertEquals("Your reply was sent", ShadowToast.getTextOfLatestToast());
        host.waitFor(UsherActivity.class);
        assertTrue(host.runUntil(() -> lists(inboxPage(main, false), question) && !lists(inboxPage(main, true), question)));
    }

    @Test
    public void thePopUpOfAMessageSendsTheChosenReply() throws Exception {
        String question = "Fire drill on Monday at 10:00. Can you take part?";
        ProgramHost host = new ProgramHost();
        UsherActivity main = inboxTab(host);
        InboxListFragment unread = inboxPage(main, true);
        assertTrue(host.runUntil(() -> lists(unread, question)));
        JsonModel message = null;
        for (JsonModel entry : unread.adapter.messages) {
            message = question.equals(((InboxEntity) entry).message) ? entry : message;
        }
        // as the main screen opens it from a notification's payload
        host.start(InboxEntityPopUpActivity.createIntent(main, JsonModel.toJson(message)), -1);
        host.waitFor(InboxEntityPopUpActivity.class, question, "[I take part]");
        assertTrue(host.tap("I take part"));
        assertTrue(host.tap("Reply"));
        host.runUntil(() -> host.top() instanceof UsherActivity);
        host.waitFor(UsherActivity.class);
        assertEquals("Your reply was sent", ShadowToast.getTextOfLatestToast());
        assertTrue(host.runUntil(() -> lists(inboxPage(main, false), question) && !lists(inboxPage(main, true), question)));
    }
}
