package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.ConsumeDataActivity;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning and consuming codes (issue 21), against the badge server stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void endProcess() throws InterruptedException {
        ProgramHost.endProcess();
    }

    /** The welcome screen's scanner with the camera allowed. */
    private static ScannerActivity openScanner(ProgramHost host) throws InterruptedException {
        host.passTutorial();
        assertTrue(host.tap("Scan qr code"));
        ScannerActivity scanner = (ScannerActivity) host.waitFor(ScannerActivity.class);
        assertTrue(host.answerPermission("allow"));
        return scanner;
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
}
