package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.ralrerix.usher.DebugSettingsActivity;
import com.ralrerix.usher.LogActivity;
import com.ralrerix.usher.TokenUtilitiesActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;
import com.ralrerix.usher.feature.device.management.ManageDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Settings tab's debug tools: the debug menu, the token utilities and the log viewer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsToolsTest extends AgainstStandIn {

    /**
     * Waits for each screen to show before tapping its row, so every tap lands on the expected
     * activity.
     */
    private static void openTokenUtilities(ProgramHost host) throws InterruptedException {
        SettingsTest.openSettings(host);
        assertTrue(host.tapRow("Debugging", false));
        host.waitFor(DebugSettingsActivity.class, "Token utilities", "Location and beacon configuration");
        assertTrue(host.tapRow("Token utilities", false));
        host.waitFor(TokenUtilitiesActivity.class, "Delete auth token", "Delete refresh token");
    }

    private static int printedCalls(String call) {
        return (int) server.printed.stream().filter(line -> line.startsWith(call)).count();
    }

    @Test
    public void aDeletedAuthTokenIsRefreshedOnTheNextCall() throws Exception {
        ProgramHost host = new ProgramHost();
        openTokenUtilities(host);
        // Taken as a baseline before the deletion, so the later check needs a new token request,
        // not one from logging in.
        int refreshes = printedCalls("GET /oauth2/token");
        assertTrue(host.tapRow("Delete auth token", false));
        assertTrue(host.runUntil(() -> "Auth Token Deleted".equals(ShadowToast.getTextOfLatestToast())));
        // Two backs leave Token utilities and then Debugging, returning to where the Manage
        // devices row can be tapped.
        host.back();
        host.back();
        // the next call: the device list, pulled down to fetch it again
        assertTrue(host.tapRow("Manage devices", false));
        host.waitFor(ManageDeviceActivity.class, "This device");
        assertTrue(host.refresh());
        // Polls because the request shows up in the server's printed lines only after the app has
        // made it.
        assertTrue(host.runUntil(() -> printedCalls("GET /oauth2/token") > refreshes));
    }

    @Test
    public void withBothTokensDeletedTheNextCallAsksForTheLogin() throws Exception {
        ProgramHost host = new ProgramHost();
        openTokenUtilities(host);
        assertTrue(host.tapRow("Delete refresh token", false));
        assertTrue(host.runUntil(() -> "Refresh Token Deleted".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.tapRow("Delete auth token", false));
        assertTrue(host.runUntil(() -> "Auth Token Deleted".equals(ShadowToast.getTextOfLatestToast())));
        host.back();
        host.back();
        assertTrue(host.tapRow("Manage devices", false));
        host.waitFor(ManageDeviceActivity.class, "This device");
        assertTrue(host.refresh());
        // the refresh is refused: the app says so, and OK asks for the login again
        host.waitFor(ManageDeviceActivity.class, "Invalid refresh token", "The refresh token is invalid. Log in again.");
        assertTrue(host.tap("Ok"));
        host.waitFor(BadgeRecoveryRequestActivity.class);
    }

    @Test
    public void theLogViewerWritesEachLineOnceAndRefreshesAndClears() throws Exception {
        ProgramHost host = new ProgramHost();
        Intent viewer = new Intent().setClassName(RuntimeEnvironment.getApplication(), LogActivity.class.getName());
        host.start(viewer, -1);
        host.waitFor(LogActivity.class);
        assertTrue(host.menu("Write log to file"));
        String key = RuntimeEnvironment.getApplication().getString(app.resources.StringIds.pref_write_log_to_file);
        // Reads with a default of false, so the assertion fails if the menu tap never wrote the
        // preference.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, false));
        // the app writes the file from its next start on
        ProgramHost.newProcess();
        ProgramHost again = new ProgramHost();
        logIn(again);
        again.boot();
        again.run(3000);
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "log.html");
        String lines = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // Counts occurrences as pieces minus one, for example "aXbX" split on "X" gives 3 pieces,
        // so 2 occurrences; the limit of -1 keeps trailing empty pieces, so a marker at the very
        // end of the file still counts.
        assertEquals(1, lines.split("BootCompletedReceiver onReceive.", -1).length - 1);
        again.start(viewer, -1);
        again.waitFor(LogActivity.class);
        assertTrue(again.menu("Refresh"));
        assertTrue(again.menu("Clear"));
        // Clear is checked by the file being gone, not by the viewer's contents.
        assertFalse(log.exists());
    }
}
