package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.LegalConsentActivity;
import com.ralrerix.usher.BadgeDeletionActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;
import com.ralrerix.usher.feature.action.consumer.ShowInvalidCodeActivity;
import com.ralrerix.usher.feature.badge.management.BadgeDeletionConfirmationActivity;
import com.ralrerix.usher.feature.badge.management.BadgeManagementActivity;
import com.ralrerix.usher.feature.badge.validation.BadgeValidationActivity;
import com.ralrerix.usher.feature.badge.validation.BadgeValidationResultActivity;
import com.ralrerix.usher.UploadProfilePhotoActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.usher.SettingsFragment;

/** The badge screens reached from the main screen's Badges tab, against the badge server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // a tall screen: the badge lists show most of their rows at once
public class BadgesTest extends AgainstStandIn {

    /** Scrolls the top screen's list to its last row, as a user does. */
    private static void scrollToEnd(ProgramHost host) {
        RecyclerView list = host.top().findViewById(app.resources.ViewIds.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void badgeDetailFromTheCardShowsHeaderAndRowsAndItsPhotoRowOpensTheUpload() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Alice Archer"));
        host.waitFor(BadgeDetailActivity.class, "Site Engineer", "Badge id\n  1001", "Organization\n  Example Corp", "Employee ID\n  E-1001", "[Validate badge code]");
        // turned with the device, the header still lies below the translucent status bar
        assertTrue((host.rotate().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        host.waitFor(BadgeDetailActivity.class, "Site Engineer", "Badge id\n  1001", "[Validate badge code]");
        assertFalse(host.screen(), host.shows("Cost center")); // the attribute the server marks hidden
        host.top().findViewById(app.resources.ViewIds.iv_profile_photo).performClick();
        host.waitFor(UploadProfilePhotoActivity.class);
    }

    @Test
    public void deleteRowOfTheDetailUnbindsTheBadgeRemovesItAndTheEmptyTabLeadsToRecovery() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Alice Archer"));
        host.waitFor(BadgeDetailActivity.class, "Badge id");
        scrollToEnd(host);
        assertTrue(host.tap("Delete badge"));
        assertTrue(host.screen(), host.shows("Delete this badge?"));
        assertTrue(host.tap("Delete"));
        host.waitFor(UsherActivity.class);
        assertTrue(host.runUntil(() -> !host.shows("Alice Archer")));
        assertTrue(Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url).isEmpty());
        // the empty tab's get-badges button opens the badge recovery
        assertTrue(host.runUntil(() -> host.shows("[Get badges]")));
        assertTrue(host.tap("Get badges"));
        host.waitFor(BadgeRecoveryRequestActivity.class, "{Email address: }");
    }

    @Test
    public void lockedBadgeShowsItsPendingTermsWhoseConsentUnlocksTheCard() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host, "bob", "bob-pass-2", "Terms of service");
        assertEquals(View.VISIBLE, main.findViewById(app.resources.ViewIds.iv_lock_icon).getVisibility());
        assertTrue(host.shows("Tap to accept"));
        assertTrue(host.tap("Terms of service"));
        host.waitFor(LegalConsentActivity.class, "I have read and agree to the Terms of use and the Privacy policy", "[Submit]");
        View submit = host.top().findViewById(app.resources.ViewIds.btn_positive);
        assertFalse(submit.isEnabled());
        assertTrue(host.tap("I have read and agree"));
        assertTrue(submit.isEnabled());
        assertTrue(host.tap("Submit"));
        // the consent is posted, the badge loads unlocked and opens its detail, whose policy rows open the browser
        host.waitFor(BadgeDetailActivity.class, "Badge id", "1002");
        scrollToEnd(host);
        assertTrue(host.tap("Privacy policy"));
        assertEquals(Intent.ACTION_VIEW, host.sentOut.get(0).getAction());
        assertEquals("https://privacy.example.org", host.sentOut.get(0).getDataString());
        assertTrue(host.tap("Exit"));
        host.waitFor(UsherActivity.class, "Bob Baker");
        assertFalse(host.shows("Terms of service"));
        assertEquals(View.GONE, main.findViewById(app.resources.ViewIds.iv_lock_icon).getVisibility());
    }

    @Test
    public void badgeRecoveryMailsTheLinkForAKnownAddressWhoseLinkStoresTheBadges() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        assertTrue(host.tap("Badge recovery"));
        host.waitFor(BadgeRecoveryRequestActivity.class, "{Email address: }", "[Submit]");
        assertTrue(host.type("Email address", "nobody@example.org"));
        assertTrue(host.tap("Submit"));
        host.waitFor(BadgeRecoveryRequestActivity.class, "Error", "No badge for this e-mail address");
        assertTrue(host.tap("Ok"));
        assertTrue(host.type("Email address", "alice@example.org"));
        assertTrue(host.tap("Submit"));
        host.waitFor(BadgeRecoveryRequestActivity.class, "An email was sent to alice@example.org");
        String mail = server.printed.stream().filter(line -> line.startsWith("Recovery e-mail to alice@example.org: ")).findFirst().get();
        String link = mail.substring(mail.indexOf(": ") + 2);

        // the link, followed from the mail, recovers the badges into this device's store
        Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().clearDatabase(server.url); // a device that lost them
        assertTrue(Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url).isEmpty());
        host.open(link);
        assertTrue(host.runUntil(() -> !Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url).isEmpty()));
    }

    @Test
    public void manageBadgesEditDeletesTheSelectedBadgesAfterConfirmation() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        main.findViewById(app.resources.ViewIds.ll_manage_badge).performClick();
        host.waitFor(BadgeManagementActivity.class, "Engineering", "alice@example.org");
        assertTrue(host.tap("Edit"));
        host.waitFor(BadgeDeletionActivity.class, "[Select all]", "Engineering");
        // a badge tapped twice is no longer selected
        assertTrue(host.tapRow("Engineering", false));
        assertTrue(host.tapRow("Engineering", false));
        assertTrue(host.tap("Delete"));
        assertTrue(host.runUntil(() -> "No badge selected".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(host.tap("Select all"));
        assertTrue(host.tap("Delete"));
        host.waitFor(BadgeDeletionConfirmationActivity.class, "Delete this badge?");
        // turned with the device, the dialog keeps its words
        host.rotate();
        host.waitFor(BadgeDeletionConfirmationActivity.class, "Delete this badge?");
        assertTrue(host.tap("Delete"));
        host.waitFor(BadgeManagementActivity.class);
        assertTrue(host.runUntil(() -> "Badges deleted".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(host.screen(), host.runUntil(() -> !host.shows("Engineering")));
        assertTrue(Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url).isEmpty());
    }

    @Test
    public void validationKeypadRefusesThreeDigitsAndAWrongCodeOpensTheInvalidCodeScreen() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Alice Archer"));
        host.waitFor(BadgeDetailActivity.class, "[Validate badge code]");
        assertTrue(host.tap("Validate badge code"));
        host.waitFor(BadgeValidationActivity.class, "[Enter]");
        View enter = host.top().findViewById(app.resources.ViewIds.enter_btn);
        for (String digit : new String[] {"9", "9", "9"}) {
            assertTrue(host.tap(digit));
        }
        assertFalse(enter.isEnabled()); // three digits are too short
        assertTrue(host.tap("9"));
        assertTrue(enter.isEnabled());
        assertTrue(host.tap("Enter"));
        host.waitFor(ShowInvalidCodeActivity.class, "Invalid");
    }

    @Test
    public void aLiveCodeShowsItsHoldersBadgeWhoCanBeSavedToContacts() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Alice Archer"));
        host.waitFor(BadgeDetailActivity.class, "[Validate badge code]");
        TextView shown = host.top().findViewById(app.resources.ViewIds.tv_usher_code);
        assertTrue(host.runUntil(() -> shown.getText().toString().matches("\\d{4}")));
        String code = shown.getText().toString();
        assertTrue(host.tap("Validate badge code"));
        host.waitFor(BadgeValidationActivity.class, "[Enter]");
        for (char digit : code.toCharArray()) {
            assertTrue(host.tap(String.valueOf(digit)));
        }
        assertTrue(host.tap("Enter"));
        host.waitFor(BadgeValidationResultActivity.class, "Alice Archer");
        host.top().findViewById(app.resources.ViewIds.iv_add_to_contacts).performClick();
        host.run(200);
        Intent insert = host.sentOut.get(host.sentOut.size() - 1);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
        assertEquals("Alice Archer", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("alice@example.org", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("Site Engineer", insert.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE));
    }

    @Test
    public void aBadgeLeavesAnotherDeviceOfTheUserAfterConfirmation() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        // as the device list (ManageDeviceFragment) opens it for the user's other device
        host.start(BadgeDeletionActivity.createIntent(main, "8F0C2E55-3B61-4C2A-9D2E-6B7E0C1A2F31", "Alice's laptop"), -1);
        host.waitFor(BadgeDeletionActivity.class, "Alice's laptop", "Engineering", "[Delete]");
        assertTrue(host.tap("Engineering"));
        assertTrue(host.tap("Delete"));
        host.waitFor(BadgeDeletionConfirmationActivity.class, "[Delete]", "[Cancel]");
        assertTrue(host.tap("Delete"));
        host.waitFor(UsherActivity.class, "Alice Archer");
        assertTrue(host.runUntil(() -> server.printed.contains("DELETE /device/1/badge/1001 -> ok")));
    }
}
