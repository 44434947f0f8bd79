package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.FingerprintVerificationActivity;
import com.ralrerix.usher.LegacyComputerLoginUpdatePasswordHintActivity;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.device.security.DeviceProvisionGetCodeActivity;
import com.ralrerix.usher.feature.device.security.ProvisionCodeVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The security screens a badge, a scan or the server opens: the fingerprint's return and the legacy login hint. */
@RunWith(RobolectricTestRunner.class)
public class SecurityFlowsTest extends AgainstStandIn {

    /** Logs Dave in, whose badge requires a fingerprint, and taps the badge card's lock screen. */
    private static void tapDavesLockedCard(ProgramHost host) throws InterruptedException {
        logIn(host, "dave", "dave-pass-4", "Fingerprint verification required");
        host.waitFor(UsherActivity.class, "Tap to verify");
        assertTrue(host.tapRow("Tap to verify", false));
    }

    @Test
    public void aFingerprintSuccessReturnsToTheBadgeCardWhichOpensTheBadgesDetail() throws Exception {
        ProgramHost.fingerprintSensor();
        ProgramHost host = new ProgramHost();
        tapDavesLockedCard(host);
        assertTrue(host.runUntil(ProgramHost::fingerListening) && host.finger("ok"));
        host.waitFor(FingerprintVerificationActivity.class, "Fingerprint success");
        host.waitFor(BadgeDetailActivity.class, "Night Guard", "Badge id", "1004");
    }

    @Test
    public void withoutAnEnrolledFingerTheCardAsksToEnrollOneInTheSystemsSettings() throws Exception {
        ProgramHost.fingerprintSensor();
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setDefaultFingerprints(0);
        ProgramHost host = new ProgramHost();
        logIn(host, "dave", "dave-pass-4", "Fingerprint enrollment required");
        assertTrue(host.tapRow("Tap to set it up", false));
        host.waitFor(UsherActivity.class, "Fingerprint enrollment", "[Enroll]");
        assertTrue(host.tap("Enroll"));
        assertEquals(android.provider.Settings.ACTION_SECURITY_SETTINGS, host.sentOut.get(0).getAction());
    }

    /** Leo scans the code of a computer whose legacy login refuses the password it keeps for his badge. */
    private static void scanLegacyComputer(ProgramHost host) throws InterruptedException {
        logIn(host, "leo", "leo-pass-30", "Leo Lambert");
        assertTrue(host.tap("Scanner"));
        host.waitFor(com.ralrerix.usher.presentation.scanner.ScannerActivity.class);
        host.answerPermission("allow");
        assertTrue(host.scan("5300:4242"));
        host.waitFor(LegacyComputerLoginUpdatePasswordHintActivity.class, "Example Corp", "[Cancel]", "[Continue]");
    }

    @Test
    public void aLegacyComputerLoginShowsTheOrgsHintAndContinueOpensItsLogin() throws Exception {
        ProgramHost host = new ProgramHost();
        scanLegacyComputer(host);
        assertTrue(host.tap("Continue"));
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
    }

    @Test
    public void cancellingTheLegacyHintEndsTheScan() throws Exception {
        ProgramHost host = new ProgramHost();
        scanLegacyComputer(host);
        assertTrue(host.tap("Cancel"));
        host.waitFor(UsherActivity.class, "Leo Lambert");
    }

    @Test
    public void aBadgeAskingForItsPhoneCodeSendsOneThatVerifies() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host, "mona", "mona-pass-30", "Phone verification required");
        assertTrue(host.tapRow("Tap to verify", false));
        // the code goes to the phone the badge enrolled, shown masked
        host.waitFor(DeviceProvisionGetCodeActivity.class, "+1 ******0131", "[Get code]");
        assertTrue(host.tap("Get code"));
        host.waitFor(ProvisionCodeVerificationActivity.class, "[Verify]");
        String sms = null;
        synchronized (server.printed) {
            for (String line : server.printed) {
                if (line.startsWith("SMS to 15555550131 for badge 1301: ")) {
                    sms = line.substring(line.lastIndexOf(": ") + 2).trim();
                }
            }
        }
        assertTrue(sms != null);
        assertTrue(host.type("null", sms));
        assertTrue(host.tap("Verify"));
        // verified, the badge opens its detail
        host.waitFor(BadgeDetailActivity.class, "Receptionist", "1301");
    }

    /** Alice opens her badge's photo row, reads the instruction and changes the photo: the crop screen asks another app for an image. */
    private static android.app.Activity openTheCropScreen(ProgramHost host) throws InterruptedException {
        logIn(host);
        assertTrue(host.tap("Alice Archer"));
        host.waitFor(BadgeDetailActivity.class, "Badge id");
        host.top().findViewById(app.resources.ViewIds.iv_profile_photo).performClick();
        host.waitFor(com.ralrerix.usher.UploadProfilePhotoActivity.class, "Official photo", "[Change]");
        assertTrue(host.tap("Change"));
        android.app.Activity crop = host.waitFor(com.theartofdev.edmodo.cropper.CropImageActivity.class);
        assertTrue(host.runUntil(() -> !host.sentOut.isEmpty()));
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, ((android.content.Intent) host.sentOut.get(0).getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getAction());
        return crop;
    }

    @Test
    public void aPickedAndCroppedPhotoIsUploadedForTheBadge() throws Exception {
        ProgramHost host = new ProgramHost();
        android.app.Activity crop = openTheCropScreen(host);
        java.io.File picked = new java.io.File(crop.getCacheDir(), "picked.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
            image.eraseColor(android.graphics.Color.BLUE);
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(host.pick(picked));
        // the crop screen shows the picked image once decoded; the user keeps the window it places
        host.run(2000);
        assertTrue(host.tap("OK"));
        // the crop goes up to the stand-in, and the badge is fetched again with its photo
        host.waitFor(BadgeDetailActivity.class, "Site Engineer");
        assertTrue(host.runUntil(() -> server.printed.contains("PUT /badge/org/image/1001 -> ok")));
    }

    @Test
    public void aPickedImageThatCannotBeReadShowsTheCropError() throws Exception {
        ProgramHost host = new ProgramHost();
        android.app.Activity crop = openTheCropScreen(host);
        // the picker hands a file that is gone by the time the crop screen reads it
        assertTrue(host.pick(new java.io.File(crop.getCacheDir(), "gone.png")));
        assertTrue(host.runUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("gone.png")));
        host.waitFor(BadgeDetailActivity.class, "Site Engineer");
    }
}
