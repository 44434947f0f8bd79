package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.ConsumeDataActivity;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning and consuming codes, against the badge server stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest extends AgainstStandIn {

    /** The welcome screen's scanner with the camera allowed. */
    private static ScannerActivity openScanner(ProgramHost host) throws InterruptedException {
        host.passTutorial();
        assertTrue(host.tap("Scan qr code"));
        ScannerActivity scanner = (ScannerActivity) host.waitFor(ScannerActivity.class);
        assertTrue(host.answerPermission("allow"));
        return scanner;
    }

    /** Logged in, the main screen's scanner with the camera allowed, this code scanned. */
    private static void scanLoggedIn(ProgramHost host, String code) throws InterruptedException {
        logIn(host);
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        host.answerPermission("allow");
        assertTrue(host.scan(code));
    }

    /**
     * Scans this code with the scanner (opened from the main screen unless it shows); the result
     * screen shows these texts and closes itself: a granted access closes the scanner too.
     */
    private static void scanShows(ProgramHost host, String code, String... texts) throws InterruptedException {
        if (!(host.top() instanceof ScannerActivity)) {
            assertTrue(host.tap("Scanner"));
            host.waitFor(ScannerActivity.class);
            host.answerPermission("allow");
        }
        assertTrue(host.scan(code));
        host.waitFor(com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity.class, texts);
        host.waitFor(java.util.Arrays.asList(texts).contains("Access granted") ? com.ralrerix.usher.UsherActivity.class : ScannerActivity.class);
    }

    @Test
    public void badgeCodesOfEachFormAreGrantedOrDeniedByTheServer() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        scanShows(host, "lift-1:4242", "Floor 1", "Access granted");
        scanShows(host, "504:4242", "Server room", "Access denied");
        scanShows(host, "Zm9vYg==:4242", "Access denied");
        scanShows(host, server.code, "Access denied");
        // a network code (102) needs an administrator's badge, which alice's is not
        assertTrue(host.scan("lift-3:-3"));
        host.waitFor(ConsumeDataActivity.class, "Network access needs an administrator badge.");
        assertTrue(host.tap("Ok"));
        host.waitFor(ScannerActivity.class);
    }

    @Test
    public void cameraScanHandsTheDecodedTextAndTypeOnAndTheFlashToggles() throws Exception {
        ProgramHost host = new ProgramHost();
        ScannerActivity scanner = openScanner(host);
        android.view.View flash = scanner.findViewById(app.resources.ViewIds.iv_flash_toggle);
        flash.performClick();
        assertEquals("Flashlight on", String.valueOf(flash.getContentDescription()));
        flash.performClick();
        assertEquals("Flashlight off", String.valueOf(flash.getContentDescription()));

        assertTrue(host.scan("hello world"));
        ConsumeDataActivity consume = (ConsumeDataActivity) host.waitFor(ConsumeDataActivity.class);
        assertEquals("hello world", consume.content);
        assertEquals("QR", consume.type);
        // no server is set up yet, so the code has nowhere to go
        host.waitFor(ConsumeDataActivity.class, "No valid server is set up.");
    }

    @Test
    public void cameraDeniedClosesTheScannerAndDeniedForeverOffersTheAppSettings() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        assertTrue(host.tap("Scan qr code"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.answerPermission("deny"));
        host.waitFor(com.ralrerix.usher.feature.welcome.WelcomeUsherActivity.class);

        assertTrue(host.tap("Scan qr code"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.answerPermission("never"));
        host.waitFor(ScannerActivity.class, "Camera permission", "[Allow]", "[Deny]");
        assertTrue(host.tap("Allow"));
        host.run(200);
        android.content.Intent settings = host.sentOut.get(host.sentOut.size() - 1);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ralrerix.usher.world2014", String.valueOf(settings.getData()));
    }

    @Test
    public void scannerShortcutsPinFromTheMenuAndOpenTheScannerFromTheLauncher() throws Exception {
        ProgramHost host = new ProgramHost();
        openScanner(host);
        assertTrue(host.menu("Add scanner shortcut"));
        android.content.pm.ShortcutManager shortcuts = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
        assertEquals("short_cut_id_scanner", shortcuts.getPinnedShortcuts().get(0).getId());

        ProgramHost launcher = new ProgramHost();
        assertTrue(launcher.shortcut() instanceof ScannerActivity);
    }

    @Test
    public void nfcTagHandsItsPayloadOn() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        host.nfc("tag text");
        ConsumeDataActivity consume = (ConsumeDataActivity) host.waitFor(ConsumeDataActivity.class);
        assertEquals("tag text", consume.content);
    }

    /** The report screen's row for a badge: its name and status. */
    private static String reportRow(ProgramHost host, int row) {
        com.ralrerix.usher.feature.scanner.ScannerResultActivity report = (com.ralrerix.usher.feature.scanner.ScannerResultActivity) host.top();
        android.view.View item = report.recyclerView.getChildAt(row);
        return ((android.widget.TextView) item.findViewById(app.resources.ViewIds.tv_badge_name)).getText() + ": "
                + ((android.widget.TextView) item.findViewById(app.resources.ViewIds.tv_status)).getText();
    }

    @Test
    public void scannedNonBadgeCodeIsReportedForEachBadgeAndListed() throws Exception {
        ProgramHost host = new ProgramHost();
        scanLoggedIn(host, "hello world");
        host.waitFor(com.ralrerix.usher.feature.scanner.ScannerResultActivity.class, "The scanned data was reported.", "[Ok]");
        assertEquals("Engineering: Success", reportRow(host, 0));
        assertTrue(host.tap("Ok"));
        // the report ends the consumer as a decline, so the scanner stays open for the next code
        host.waitFor(ScannerActivity.class);
    }

    @Test
    public void reportConfirmationShowsTheRawTextAndKeepsDoNotShowAgain() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        app.usher.AppPreferences preferences = (app.usher.AppPreferences) com.ralrerix.usher.Usher.SingletonHolder.INSTANCE.component.taggedMarker();
        // the settings' switch "ask before reporting scanned data", on
        preferences.secureStore.put("key_require_permission_on_upload_scanner_data", "true");
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        host.answerPermission("allow");
        assertTrue(host.scan("EAN 4006381333931"));
        host.waitFor(com.ralrerix.usher.ScannerSaveConfirmationActivity.class, "Report scanned data", "EAN 4006381333931", "[Do not show again]");
        assertTrue(host.tap("Cancel"));
        host.waitFor(ScannerActivity.class);

        assertTrue(host.scan("EAN 4006381333931"));
        host.waitFor(com.ralrerix.usher.ScannerSaveConfirmationActivity.class, "EAN 4006381333931");
        assertTrue(host.tap("Do not show again"));
        // the consent is stored on the app's worker thread, before a user's next tap closes the dialog
        assertTrue(host.runUntil(() -> !preferences.isUploadPermissionRequired()));
        assertTrue(host.tap("Save"));
        host.waitFor(com.ralrerix.usher.feature.scanner.ScannerResultActivity.class, "The scanned data was reported.");
    }

    @Test
    public void resourceThatShowsTheIdentityAsksFirstThenTrustsOnceOrAlways() throws Exception {
        ProgramHost host = new ProgramHost();
        scanLoggedIn(host, "507:4242");
        host.waitFor(com.ralrerix.usher.LogicalAccessConfirmationActivity.class, "Share your identity", "[Trust once]", "[Always trust]", "[Cancel]");
        assertTrue(host.tap("Cancel"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.scan("507:4242"));
        host.waitFor(com.ralrerix.usher.LogicalAccessConfirmationActivity.class);
        assertTrue(host.tap("Trust once"));
        host.waitFor(com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity.class, "Intranet", "Access granted");
        host.waitFor(com.ralrerix.usher.UsherActivity.class);
        assertTrue(host.tap("Scanner"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.scan("507:4242"));
        // trusted once only, so asked again, and turned with the device the buttons keep their words
        host.waitFor(com.ralrerix.usher.LogicalAccessConfirmationActivity.class);
        host.rotate();
        assertTrue(host.tap("Always trust"));
        host.waitFor(com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity.class, "Intranet", "Access granted");
        host.waitFor(com.ralrerix.usher.UsherActivity.class);
        scanShows(host, "507:4242", "Intranet", "Access granted");
    }

    /** The rows of the scan history as the user sees them, one text each. */
    private static java.util.List<String> historyRows(ProgramHost host) {
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(app.resources.ViewIds.recycler_view);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(ProgramHost.texts(list.getChildAt(i)).trim().replaceAll("\\s*\\n\\s*", " | "));
        }
        return rows;
    }

    @Test
    public void scanHistoryListsNewestFirstSearchesCopiesOpensItsReportAndClears() throws Exception {
        ProgramHost host = new ProgramHost();
        scanLoggedIn(host, "hello world");
        host.waitFor(com.ralrerix.usher.feature.scanner.ScannerResultActivity.class, "The scanned data was reported.");
        assertTrue(host.tap("Ok"));
        host.waitFor(ScannerActivity.class);
        assertTrue(host.scan("504:4242"));
        host.waitFor(com.ralrerix.usher.feature.action.consumer.ShowScannerResultActivity.class, "Access denied");
        host.waitFor(ScannerActivity.class);
        assertTrue(host.menu("Scan history"));
        host.waitFor(com.ralrerix.usher.ScanHistoryListActivity.class, "hello world", "Server room");
        java.util.List<String> rows = historyRows(host);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Server room") && rows.get(1).contains("hello world"));

        // search: the toolbar's search view, typed into
        androidx.appcompat.widget.Toolbar bar = host.top().findViewById(androidx.appcompat.R.id.action_bar);
        android.view.MenuItem search = bar.getMenu().findItem(app.resources.ViewIds.action_search);
        search.expandActionView();
        ((android.widget.SearchView) search.getActionView()).setQuery("hello", false);
        assertTrue(host.runUntil(() -> historyRows(host).size() == 1));
        assertTrue(historyRows(host).get(0).contains("hello world"));

        // a long press on the scanned code copies its text
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(app.resources.ViewIds.recycler_view);
        list.getChildAt(0).performLongClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) host.top().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("hello world", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // a tap opens the entry's report
        list.getChildAt(0).performClick();
        host.run(100);
        host.waitFor(com.ralrerix.usher.feature.scanner.ScannerResultActivity.class, "The scanned data was reported.");
        assertTrue(host.tap("Ok"));
        host.waitFor(com.ralrerix.usher.ScanHistoryListActivity.class);
        search.collapseActionView();

        assertTrue(host.menu("Clear all"));
        host.waitFor(com.ralrerix.usher.ScanHistoryListActivity.class, "Clear scan history", "Delete every entry of the scan history?");
        assertTrue(host.tap("Clear all"));
        host.waitFor(com.ralrerix.usher.ScanHistoryListActivity.class, "No recent scan found");
        assertTrue(historyRows(host).isEmpty());
    }

    @Test
    public void desktopPairingCodePairsTheComputerWithTheBadge() throws Exception {
        ProgramHost host = new ProgramHost();
        // a value that holds '=' itself keeps it where it stood
        scanLoggedIn(host, "C2:c_type=1:pk=computer-key:pid=42:guid=laptop=7");
        host.waitFor(com.ralrerix.usher.feature.desktop.DesktopPairingActivity.class, "Your computer is now paired with this badge.");
        assertTrue(server.printed.toString(), server.printed.contains("Computer laptop=7 paired with badge 1001"));
        assertTrue(host.tap("Ok"));
        // the pairing ends the scan, so the scanner closes too
        host.waitFor(com.ralrerix.usher.UsherActivity.class);
    }
}
