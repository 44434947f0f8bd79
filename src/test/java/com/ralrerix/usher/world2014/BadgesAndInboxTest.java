package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ralrerix.usher.BadgeDeletionActivity;
import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.BadgePickerActivity;
import com.ralrerix.usher.BadgeRestrictionActivity;
import com.ralrerix.usher.UploadProfilePhotoActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;
import com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity;
import com.ralrerix.usher.feature.badge.management.BadgeDeletionConfirmationActivity;
import com.ralrerix.usher.feature.badge.management.BadgeManagementActivity;
import com.ralrerix.usher.feature.device.management.ManageDeviceActivity;
import com.ralrerix.usher.feature.device.security.ProvisionCodeVerificationActivity;
import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.inbox.InboxFragment;
import app.usher.BadgeCollectionFragment;
import app.usher.BadgeIdOrgIdEntity;
import app.usher.BadgeManagementFragment;
import app.usher.BadgeMiniModel;
import app.usher.SettingsFragment;
import app.usher.presenter.TimeRestrictionFragment;

/** The rest of the badge and inbox jobs, from the main screen against the badge server stand-in. */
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

    /** Recovers the user's badges onto this device from Settings' badge recovery and its mailed link; the main screen after. */
    private static UsherActivity recoverBadges(ProgramHost host, UsherActivity main, String email) throws InterruptedException {
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        assertTrue(host.tap("Badge recovery"));
        host.waitFor(BadgeRecoveryRequestActivity.class, "[Submit]");
        assertTrue(host.type("Email address", email));
        assertTrue(host.tap("Submit"));
        host.waitFor(BadgeRecoveryRequestActivity.class, "An email was sent to " + email);
        assertTrue(host.tap("Ok"));
        host.back();
        String mail = server.printed.stream().filter(line -> line.startsWith("Recovery e-mail to " + email + ": ")).reduce((first, last) -> last).get();
        host.open(mail.substring(mail.indexOf(": ") + 2));
        host.back(); // the link's screen goes once the badges are stored
        main = (UsherActivity) host.waitFor(UsherActivity.class);
        ProgramHost.openTab(main, 0, BadgeCollectionFragment.class);
        return main;
    }

    @Test
    public void seededPhotoShowsOnTheCardAndTheDetailAndAMissingOneEndsNoThread() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread.getName().startsWith("OkHttp") || thread.getName().startsWith("glide")) { // where a photo loads
                crashes.add(e);
            }
        });
        try {
            ProgramHost host = new ProgramHost();
            UsherActivity main = logIn(host, "frank", "frank-pass-28", "Frank Fischer");
            ImageView card = main.findViewById(app.resources.ViewIds.iv_profile_photo);
            assertTrue(host.runUntil(() -> card.getDrawable() instanceof BitmapDrawable));
            assertTrue(host.tap("Frank Fischer"));
            ImageView detail = host.waitFor(BadgeDetailActivity.class, "Frank Fischer", "Lab Technician").findViewById(app.resources.ViewIds.iv_profile_photo);
            assertTrue(host.runUntil(() -> detail.getDrawable() instanceof BitmapDrawable));
            // the inbox shows a message from bob, whose badge has no photo: the server's 404 for it ends no thread
            host.back();
            ProgramHost.openTab(main, 2, InboxFragment.class);
            host.waitFor(UsherActivity.class, "Please sign the lab safety form.");
            host.run(2000);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void recoveredBadgesOfALoginOrgAskForTheLoginThatUnlocksTheCard() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = recoverBadges(host, logIn(host), "frank@example.org");
        host.waitFor(UsherActivity.class, "Login required", "Tap to log in");
        assertTrue(host.tap("Tap to log in"));
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        assertTrue(host.type("User name", "frank"));
        assertTrue(host.type("Password", "frank-pass-28"));
        assertTrue(host.tap("Log in"));
        // the badge loads unlocked and opens its detail
        host.waitFor(BadgeDetailActivity.class, "Frank Fischer", "Lab Technician", "Badge id\n  1280");
        assertTrue(host.tap("Exit"));
        host.waitFor(UsherActivity.class, "Frank Fischer", "Lab Technician", "Safety", "Login required"); // his other badge waits for its own login
    }

    @Test
    public void twoBadgesReorderedInManageBadgesKeepTheirOrderOnTheBadgesTab() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = recoverBadges(host, logIn(host, "frank", "frank-pass-28", "Frank Fischer"), "frank@example.org");
        host.waitFor(UsherActivity.class, "Research", "Safety");
        BadgeCollectionFragment badges = (BadgeCollectionFragment) ProgramHost.openTab(main, 0, BadgeCollectionFragment.class);
        assertEquals(Arrays.asList(1280, 1281), badges.badgeAdapter.items.stream().map(badge -> ((BadgeIdOrgIdEntity) badge).badgeId).collect(Collectors.toList()));
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        main.findViewById(app.resources.ViewIds.ll_manage_badge).performClick();
        host.waitFor(BadgeManagementActivity.class, "Research", "Safety");
        BadgeManagementFragment manage = (BadgeManagementFragment) ((BadgeManagementActivity) host.top()).getSupportFragmentManager().getFragments().get(0);
        assertTrue(host.drag("Research", 1));
        assertEquals(Arrays.asList(1281, 1280), manage.adapter.badges.stream().map(badge -> ((BadgeMiniModel) badge).badgeId).collect(Collectors.toList()));
        host.back();
        host.waitFor(UsherActivity.class);
        assertTrue(host.runUntil(() -> Arrays.asList(1281, 1280).equals(badges.badgeAdapter.items.stream()
                .map(badge -> ((BadgeIdOrgIdEntity) badge).badgeId).collect(Collectors.toList()))));
    }

    @Test
    public void aCodeOfAnOrgWithTwoOfTheUsersBadgesAsksWhichBadgeAndUsesThePickedOne() throws Exception {
        ProgramHost host = new ProgramHost();
        recoverBadges(host, logIn(host, "frank", "frank-pass-28", "Frank Fischer"), "frank@example.org");
        host.waitFor(UsherActivity.class, "Tap to log in");
        assertTrue(host.tap("Tap to log in"));
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        assertTrue(host.type("User name", "frank"));
        assertTrue(host.type("Password", "frank-pass-28"));
        assertTrue(host.tap("Log in"));
        host.waitFor(BadgeDetailActivity.class, "Badge id\n  1280");
        assertTrue(host.tap("Exit"));
        host.waitFor(UsherActivity.class, "Lab Technician");
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.answerPermission("allow"));
        assertTrue(host.scan("501:4242")); // the front door of org 4242, of whose badges frank holds two here
        host.waitFor(BadgePickerActivity.class, "Research", "Safety");
        assertTrue(host.tap("Research")); // the lab's badge, which holds the front door's key
        host.waitFor(ShowScannerResultActivity.class, "Front door", "Access granted"); // his Safety badge has no key of it
    }

    @Test
    public void aBadgeTheServerRevokedShowsInManageBadgesWhoseDialogRemovesIt() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host, "grace", "grace-pass-28", "Grace Green");
        admin("admin/revoke", "badge_id", "1282");
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        ProgramHost.openTab(main, 0, BadgeCollectionFragment.class); // the card refreshes its badge when shown again
        host.waitFor(UsherActivity.class, "Badge suspended", "Tap to delete");
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        main.findViewById(app.resources.ViewIds.ll_manage_badge).performClick();
        host.waitFor(BadgeManagementActivity.class, "Front desk", "Badge suspended");
        assertTrue(host.tap("Badge suspended"));
        host.waitFor(BadgeManagementActivity.class, "Delete this badge?", "Your organization suspended this badge.", "[Delete]", "[Cancel]");
        assertTrue(host.tap("Delete"));
        assertTrue(host.runUntil(() -> !host.shows("Front desk")));
        assertEquals("Badge deleted", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.printed.contains("DELETE /badge/device/1282 -> ok"));
        assertTrue(Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the detail's last rows are below it
    public void aRowBelowTheShownPartOfAListIsReachedByScrollingToIt() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        assertTrue(host.tap("Alice Archer"));
        host.waitFor(BadgeDetailActivity.class, "Badge id");
        assertFalse(host.tap("Delete badge"));
        assertTrue(host.scroll("Delete badge"));
        assertTrue(host.tap("Delete badge"));
        host.waitFor(BadgeDetailActivity.class, "Delete this badge?");
        assertFalse(host.scroll("No such row"));
    }

    @Test
    public void aRecoveredBadgeOverItsDeviceLimitStaysOffTheDeviceAndTheLimitNoticeNamesItTillOk() throws Exception {
        ProgramHost host = new ProgramHost();
        recoverBadges(host, logIn(host, "hank", "hank-pass-28", "Hank Hughes"), "hank@example.org");
        // Night shift is already on Hank's phone, as many devices as it may be on
        app.usher.BadgeRepository limits = Usher.SingletonHolder.INSTANCE.component.orgDetailLoader.get();
        assertTrue(host.runUntil(() -> !limits.loadBadges().isEmpty()));
        assertEquals("Night shift", ((app.usher.BadgeExceedLimitEntity) limits.loadBadges().get(0)).badgeName);
        assertEquals(1, Usher.SingletonHolder.INSTANCE.component.appPreferencesProvider.get().loadBadges(server.url).size());
        // the main screen opened again (from the launcher's Keys shortcut) loads its Badges tab, which tells of it
        host.shortcut("short_cut_id_key");
        host.waitFor(com.ralrerix.usher.BadgeExceedLimitationActivity.class, "Night shift", "[Ok]");
        assertTrue(host.tap("Ok"));
        host.waitFor(UsherActivity.class);
        assertTrue(limits.loadBadges().isEmpty());
    }

    @Test
    public void aBadgeThatRequiresAPasscodeAsksForOneWhichUnlocksTheCard() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host, "carol", "carol-pass-3", "Passcode required");
        assertTrue(host.tap("Tap to set it up"));
        host.waitFor(PasscodeValidationActivity.class, "Set passcode");
        enter(host, "1234");
        host.waitFor(PasscodeValidationActivity.class, "Re-enter the new passcode");
        enter(host, "1234");
        // the badge loads unlocked and opens its detail
        host.waitFor(BadgeDetailActivity.class, "Carol Chen", "Security Officer", "Passcode\n  Required");
        assertTrue(host.tap("Exit"));
        host.waitFor(UsherActivity.class, "Carol Chen", "Security Officer");
        assertFalse(host.shows("Passcode required"));
    }

    @Test
    public void aDeviceThatAsksForTheTextedCodeLetsABadgeGoOnlyWithThatCode() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host, "nina", "nina-pass-35", "Nina Novak");
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        assertTrue(host.tapRow("Manage devices", false));
        host.waitFor(ManageDeviceActivity.class, "Nina's tablet");
        assertTrue(host.tapRow("Nina's tablet", false));
        host.waitFor(BadgeDeletionActivity.class, "Nina's tablet", "Logistics", "[Delete]");
        assertTrue(host.tap("Logistics"));
        assertTrue(host.tap("Delete"));
        host.waitFor(BadgeDeletionConfirmationActivity.class, "[Delete]", "[Cancel]");
        assertTrue(host.tap("Delete"));
        // the server answers 684 and texts a code to the badge's phone
        host.waitFor(ProvisionCodeVerificationActivity.class, "[Delete on other device]");
        assertTrue(host.type("null", "000000"));
        assertTrue(host.tap("Delete on other device"));
        host.waitFor(ProvisionCodeVerificationActivity.class, "The code is not valid. Try again.");
        String sms = server.printed.stream().filter(line -> line.startsWith("SMS to +15550350 for badge 1350: ")).reduce((first, last) -> last).get();
        assertTrue(host.type("null", sms.substring(sms.lastIndexOf(": ") + 2)));
        assertTrue(host.tap("Delete on other device"));
        host.waitFor(ManageDeviceActivity.class); // the tablet holds no badge now, so its list closes
        assertTrue(host.runUntil(() -> server.printed.contains("POST /provision/code -> ok")));
        assertTrue(server.printed.contains("DELETE /device/350/badge/1350 -> 684 DP_INVALID_CODE"));
    }

    @Test
    public void aBadgeOutsideItsPlaceShowsItsLocationAndItsHoursOnTheRestrictionPages() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        host.location(51.5007, -0.1246); // far from the badge's North yard
        logIn(host, "otto", "otto-pass-35", "Outside the allowed location");
        assertTrue(host.tap("Tap for information"));
        BadgeRestrictionActivity restriction = (BadgeRestrictionActivity) host.waitFor(BadgeRestrictionActivity.class,
                "You must be within 200.0 m (200 m) of North yard", "This badge is available 08:00-18:00", "[Ok]");
        assertEquals(2, restriction.viewPager.getAdapter().getCount());
        TimeRestrictionFragment hours = (TimeRestrictionFragment) restriction.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof TimeRestrictionFragment).findFirst().get();
        assertTrue(((ImageView) hours.conditionContainer.getChildAt(0)).getDrawable() instanceof BitmapDrawable); // the dial with its hours
        // the map page's SupportMapFragment finds no Play services: it shows their notice and never calls onMapReady
        assertTrue(host.shows("Security won't run without Google Play services, which are not supported by your device."));
        assertTrue(host.tap("Ok"));
        host.waitFor(UsherActivity.class, "Outside the allowed location");
    }

    @Test
    public void aBadgeThatRequiresAPhotoStaysLockedTillOneIsUploaded() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host, "pia", "pia-pass-35", "Photo required");
        assertTrue(host.tap("Tap to upload a photo"));
        host.waitFor(UploadProfilePhotoActivity.class, "Official photo", "[Change]");
        assertTrue(host.tap("Cancel"));
        host.waitFor(UsherActivity.class, "Photo required", "Tap to upload a photo");
        assertTrue(host.tap("Tap to upload a photo"));
        host.waitFor(UploadProfilePhotoActivity.class, "[Change]");
        assertTrue(host.tap("Change"));
        android.app.Activity crop = host.waitFor(com.theartofdev.edmodo.cropper.CropImageActivity.class);
        java.io.File picked = new java.io.File(crop.getCacheDir(), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
            image.eraseColor(android.graphics.Color.BLUE);
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(host.runUntil(() -> !host.sentOut.isEmpty()) && host.pick(picked));
        host.run(2000); // the crop screen decodes the picked image
        assertTrue(host.tap("OK"));
        // the photo goes up, and the badge loads unlocked and opens its detail
        host.waitFor(BadgeDetailActivity.class, "Pia Petersen", "Visitor Guide", "Badge id\n  1352");
        assertTrue(server.printed.contains("PUT /badge/org/image/1352 -> ok"));
        assertTrue(host.tap("Exit"));
        host.waitFor(UsherActivity.class, "Pia Petersen", "Visitor Guide");
        assertFalse(host.shows("Photo required"));
    }

    /** Types these digits on the shown keypad, as a user does. */
    private static void enter(ProgramHost host, String digits) throws InterruptedException {
        for (char digit : digits.toCharArray()) {
            assertTrue(host.tap(String.valueOf(digit)));
            host.run(200);
        }
    }
}
