package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.lordadex.wood.LeafListActivity;
import com.ralrerix.usher.FaqActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.device.management.ManageDeviceActivity;
import com.ralrerix.usher.feature.passcode.ManagePasscodeActivity;
import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;
import com.ralrerix.usher.feature.settings.SettingsReportAProblemActivity;
import com.ralrerix.usher.feature.settings.SettingsSendFeedbackActivity;
import com.ralrerix.usher.feature.server.SwitchServerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.usher.AppPreferences;
import app.usher.ManagePasscodeFragment;
import app.usher.ServerConfig2;
import app.usher.ServerTokenRepository;
import app.usher.SettingsFragment;

/** The Settings tab's rows and the screens behind them, against the badge server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AgainstStandIn {

    /** Logs alice in from the org login link and opens the Settings tab once it shows the server. */
    static UsherActivity openSettings(ProgramHost host) throws InterruptedException {
        return openSettings(host, "alice", "alice-pass-1", "Alice Archer");
    }

    /** Logs this user in and opens the Settings tab once it shows the server. */
    static UsherActivity openSettings(ProgramHost host, String user, String password, String shown) throws InterruptedException {
        UsherActivity main = logIn(host, user, password, shown);
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        host.waitFor(UsherActivity.class, "Example Badge Server");
        return main;
    }

    @Test
    public void settingsRowsOpenTheirScreensAndHandTheDialAndPrivacyLinksToOtherApps() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = openSettings(host);
        host.waitFor(UsherActivity.class, "Help Desk", "+1 555 0100", "v11.2.200 (1248)", "1 badges");
        // the dialer and the browser are other apps; the host prints what they are handed
        assertTrue(host.tapRow("Help Desk", false));
        assertTrue(host.tapRow("Privacy policy", false));
        assertEquals(2, host.sentOut.size());
        assertEquals(Intent.ACTION_DIAL, host.sentOut.get(0).getAction());
        assertEquals("tel:+1 555 0100", host.sentOut.get(0).getDataString());
        assertEquals(Intent.ACTION_VIEW, host.sentOut.get(1).getAction());
        assertTrue(host.sentOut.get(1).getDataString().startsWith("https://"));
        // a long press on the privacy policy opens the open-source notices with their title
        assertTrue(host.tapRow("Privacy policy", true));
        Activity notices = host.waitFor(OssLicensesMenuActivity.class);
        assertEquals("Software notice", notices.getIntent().getStringExtra("title"));
        host.back();
        // the hidden tools: a long press on contact us opens the log list, on the version the FAQ page
        assertTrue(host.tapRow("Contact us", true));
        host.waitFor(LeafListActivity.class);
        host.back();
        assertTrue(host.tapRow("v11.2.200 (1248)", true));
        Activity faq = host.waitFor(FaqActivity.class);
        WebView page = faq.findViewById(app.resources.ViewIds.wv_faq);
        assertEquals("file:///android_asset/html/faq_en.html", shadowOf(page).getLastLoadedUrl());
        host.back();
        host.waitFor(UsherActivity.class, "Example Badge Server");
    }

    @Test
    public void windowConfirmationSwitchIsKeptAndReadBackWhenSettingsOpenAgain() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        openSettings(host);
        AppPreferences preferences = Usher.SingletonHolder.INSTANCE.component.appPreferences();
        assertFalse(preferences.isUploadPermissionRequired());
        assertTrue(host.tapRow("Window confirmation", false));
        assertTrue(host.runUntil(preferences::isUploadPermissionRequired));

        ProgramHost again = new ProgramHost();
        again.launch();
        UsherActivity main = (UsherActivity) again.waitFor(UsherActivity.class, "Alice Archer");
        SettingsFragment settings = (SettingsFragment) ProgramHost.openTab(main, 3, SettingsFragment.class);
        assertTrue(again.runUntil(() -> settings.windowConfirmSwitch.isChecked()));
    }

    @Test
    public void switchServerListsTheStoredServersWithTheirVersionAndBadges() throws Exception {
        ProgramHost host = new ProgramHost();
        openSettings(host);
        assertTrue(host.tapRow("Switch server", false));
        host.waitFor(SwitchServerActivity.class, "Example Badge Server (11.2.0)", server.url, "1 badges");
    }

    @Test
    public void manageDevicesShowsThisDeviceAndTheStandInsOtherDevices() throws Exception {
        ProgramHost host = new ProgramHost();
        openSettings(host);
        assertTrue(host.tapRow("Manage devices", false));
        host.waitFor(ManageDeviceActivity.class, "This device", "Other devices", "Alice's laptop", "1 badges on another device");
    }

    @Test
    public void reportAProblemMailsTheHelpDeskItsTextWithTheSubjectAndTheHttpLogAttached() throws Exception {
        ProgramHost host = new ProgramHost();
        openSettings(host);
        assertTrue(host.tapRow("Report a problem", false));
        Activity report = host.waitFor(SettingsReportAProblemActivity.class, "[Report problem]");
        assertFalse(report.findViewById(app.resources.ViewIds.btn_report_problem).isEnabled());
        assertTrue(host.type("Your feedback", "The lift code is refused"));
        assertTrue(report.findViewById(app.resources.ViewIds.btn_report_problem).isEnabled());
        // the form takes the help desk's address from the server's settings as they load
        app.usher.ReportProblemFragment form = (app.usher.ReportProblemFragment) ((androidx.fragment.app.FragmentActivity) report)
                .getSupportFragmentManager().getFragments().stream().filter(app.usher.ReportProblemFragment.class::isInstance).findFirst().get();
        assertTrue(host.runUntil(() -> form.supportEmail != null && !form.supportEmail.isEmpty()));
        assertTrue(host.tap("Report problem"));
        Intent mail = host.sentOut.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("helpdesk@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Problem report"));
        assertEquals("The lift code is refused", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("content://com.ralrerix.usher.world2014.provider_log_file/cache/chuck_log/localLog.log",
                String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void sendFeedbackMailsTheServersFeedbackAddress() throws Exception {
        ProgramHost host = new ProgramHost();
        openSettings(host);
        assertTrue(host.tapRow("Send feedback", false));
        host.waitFor(SettingsSendFeedbackActivity.class, "[Send feedback]");
        assertTrue(host.type("Your feedback", "Works well"));
        assertTrue(host.tap("Send feedback"));
        Intent mail = host.sentOut.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps a code on the keypad, a digit at a time as a user does (each key takes its tap after 100 ms). */
    private static void enter(ProgramHost host, String code) throws InterruptedException {
        for (char digit : code.toCharArray()) {
            assertTrue(host.tap(String.valueOf(digit)));
            host.run(200);
        }
    }

    @Test
    public void passcodeIsSetOnlyWhenEnteredTwiceAlike() throws Exception {
        ProgramHost host = new ProgramHost();
        openSettings(host);
        assertTrue(host.tapRow("Passcode", false));
        host.waitFor(ManagePasscodeActivity.class, "[Change passcode]");
        assertTrue(host.tap("Change passcode"));
        host.waitFor(PasscodeValidationActivity.class, "Set passcode");
        // turned with the device, the screen keeps its title
        assertEquals("Set passcode", String.valueOf(((PasscodeValidationActivity) host.rotate()).getToolbar().getTitle()));
        enter(host, "1234");
        host.waitFor(PasscodeValidationActivity.class, "Re-enter the new passcode");
        enter(host, "5678");
        host.waitFor(PasscodeValidationActivity.class, "The passcodes do not match");
        enter(host, "1234");
        host.waitFor(ManagePasscodeActivity.class, "[Change passcode]");
        assertTrue(Usher.SingletonHolder.INSTANCE.component.scannerSettings.get().hasPasscode());
    }

    /** Carol's badge requires a passcode: she sets one from the passcode row, as the badge asks. */
    private static void setCarolsPasscode(ProgramHost host) throws InterruptedException {
        openSettings(host, "carol", "carol-pass-3", "Example Badge Server");
        assertTrue(host.tapRow("Passcode", false));
        host.waitFor(ManagePasscodeActivity.class, "Badges that require a passcode", "carol@example.org", "[Change passcode]");
        assertTrue(host.tap("Change passcode"));
        host.waitFor(PasscodeValidationActivity.class, "Set passcode");
        enter(host, "1234");
        enter(host, "1234");
        ManagePasscodeActivity manage = (ManagePasscodeActivity) host.waitFor(ManagePasscodeActivity.class, "[Change passcode]");
        // the page reloads on its return and then knows a passcode is set
        ManagePasscodeFragment page = (ManagePasscodeFragment) manage.getSupportFragmentManager().getFragments().get(0);
        assertTrue(host.runUntil(() -> page.passcodeRequired));
    }

    @Test
    public void passcodeChangeAsksForTheCurrentOneAndRefusesTheSameCode() throws Exception {
        ProgramHost host = new ProgramHost();
        setCarolsPasscode(host);
        assertTrue(host.tap("Change passcode"));
        host.waitFor(PasscodeValidationActivity.class, "Change passcode");
        enter(host, "0000");
        host.waitFor(PasscodeValidationActivity.class, "Incorrect passcode, try again");
        enter(host, "1234");
        host.waitFor(PasscodeValidationActivity.class, "Enter new passcode");
        enter(host, "1234");
        enter(host, "1234");
        host.waitFor(PasscodeValidationActivity.class, "The new passcode should be different");
    }

    @Test
    public void wrongPasscodesCountDownTheChancesAndTheTenthResetsTheApp() throws Exception {
        ProgramHost host = new ProgramHost();
        setCarolsPasscode(host);
        assertTrue(host.tap("Change passcode"));
        host.waitFor(PasscodeValidationActivity.class, "Change passcode");
        for (int wrong = 1; wrong <= 7; wrong++) {
            enter(host, "0000");
        }
        assertFalse(host.shows("chances left"));
        enter(host, "0000");
        host.waitFor(PasscodeValidationActivity.class, "Incorrect passcode. 2 chances left");
        enter(host, "0000");
        host.waitFor(PasscodeValidationActivity.class, "Incorrect passcode. 1 chances left");
        enter(host, "0000");
        assertTrue(host.runUntil(() -> tokens().loadTokens().isEmpty()));
        assertFalse(Usher.SingletonHolder.INSTANCE.component.scannerSettings.get().hasPasscode());
    }

    @Test
    public void removingTheOnlyServerAfterConfirmingLeavesTheAppWithoutOne() throws Exception {
        ProgramHost host = new ProgramHost();
        openSettings(host);
        assertTrue(host.tapRow("Switch server", false));
        host.waitFor(SwitchServerActivity.class, "Example Badge Server (11.2.0)");
        assertTrue(host.tapRow("Example Badge Server (11.2.0)", true));
        host.waitFor(SwitchServerActivity.class, "Remove server", "[Cancel]", "[Remove]");
        assertTrue(host.tap("Cancel"));
        assertEquals(server.url, currentServerUrl());
        assertTrue(host.tapRow("Example Badge Server (11.2.0)", true));
        assertTrue(host.tap("Remove"));
        assertTrue(host.runUntil(() -> tokens().loadTokens().isEmpty()));
    }

    private static ServerTokenRepository tokens() {
        return (ServerTokenRepository) Usher.SingletonHolder.INSTANCE.component.dataSource();
    }

    private static String currentServerUrl() {
        return ((ServerConfig2) tokens().getCurrentToken()).serverUrl;
    }
}
