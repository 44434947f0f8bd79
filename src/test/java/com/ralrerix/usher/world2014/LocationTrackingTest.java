package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.CurrentLocationActivity;
import com.ralrerix.usher.LocationConditionRequiredActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.UsherInternalLocationTrackingService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;

import app.usher.CertificateStreamProvider;
import app.usher.NtpTimeVerifier;
import app.usher.RegionPreferenceStore;
import app.usher.SqliteEntryStore;
import app.usher.TrueTimeClock;
import app.usher.di.AppComponent;
import stubs.ntp.NtpServer;

/** Location tracking and its checks, from the start against the badge server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest extends AgainstStandIn {

    @Test
    public void aBadgeThatNeedsTheLocationAsksForItCancelEndsAndAllowingGoesOn() throws Exception {
        ProgramHost host = new ProgramHost();
        // erin's badge tracks location always; the app may not use the location yet (failure 112)
        logIn(host, "erin", "erin-pass-5", "Location permission required");
        assertTrue(host.tap("Tap to allow"));
        host.waitFor(LocationConditionRequiredActivity.class, "Location permission", "[Allow]", "[Deny]");
        assertTrue(host.tap("Deny"));
        host.waitFor(UsherActivity.class, "Location permission required");
        assertTrue(host.tap("Tap to allow"));
        host.waitFor(LocationConditionRequiredActivity.class, "[Allow]");
        assertTrue(host.tap("Allow"));
        boolean[] answered = {false};
        assertTrue(host.runUntil(() -> answered[0] || (answered[0] = host.answerPermission("allow"))));
        // location is on: the condition holds and the badge goes on to its detail
        host.waitFor(BadgeDetailActivity.class, "Badge id", "1005");
    }

    @Test
    public void bootRenewsTheDeviceCertificateWhenTheServerWantsItRenewed() throws Exception {
        // the organisation asks for device certificates and for their renewal 30 days before they expire
        admin("admin/certificate-policy", "should_verify_cert", "true", "not_renew_before_expires_days", "30");
        try {
            ProgramHost host = new ProgramHost();
            host.passTutorial();
            logIn(host, "uma", "uma-pass-33", "Uma Quinn");
            CertificateStreamProvider stored = Usher.SingletonHolder.INSTANCE.component.certificateStreamProvider.get();
            String enrolled = stored.getP12Base64String();
            assertNotNull(enrolled);
            ShadowLog.clear();
            // the certificate, valid for a year and from the root CA the server names, is not due
            host.boot();
            assertTrue(host.runUntil(() -> logged("certificate valid")));
            assertEquals(enrolled, stored.getP12Base64String());
            // renewal 400 days before expiry makes it due, once the app has started again and read the policy
            admin("admin/certificate-policy", "not_renew_before_expires_days", "400");
            host.launch();
            host.waitFor(UsherActivity.class, "Uma Quinn");
            ShadowLog.clear();
            host.boot();
            assertTrue(host.runUntil(() -> logged("certificate renewed success")));
            // the new certificate, signed by the stand-in for the new request, is the one stored
            String renewed = stored.getP12Base64String();
            assertNotEquals(enrolled, renewed);
            assertFalse(logged("certificate renewed failure"));
            // back to 30 days, a new root CA at the server renews the certificate that is not due
            admin("admin/certificate-policy", "not_renew_before_expires_days", "30", "root_ca_id", "0a0b0c");
            host.launch();
            host.waitFor(UsherActivity.class, "Uma Quinn");
            ShadowLog.clear();
            host.boot();
            assertTrue(host.runUntil(() -> logged("certificate renewed success")));
            assertNotEquals(renewed, stored.getP12Base64String());
        } finally {
            admin("admin/certificate-policy", "should_verify_cert", "false", "not_renew_before_expires_days", "0");
        }
    }

    @Test
    public void theNtpTimeIsTakenFromThePoolAndVerifiedWithABadgesCodeWhenTheDeviceClockIsOff() throws Exception {
        // the device's clock is five minutes behind the time the pool gives, whose server isn't synchronised yet
        try (NtpServer ntp = new NtpServer(123, 5 * 60000L)) {
            // frames wait for the host's steps, so the device's uptime clock doesn't run ahead of the real one
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            ntp.synchronised = false;
            ProgramHost.ntpPoolHere(true);
            ProgramHost host = new ProgramHost();
            host.passTutorial();
            logIn(host, "uma", "uma-pass-33", "Uma Quinn");
            TrueTimeClock clock = (TrueTimeClock) Usher.SingletonHolder.INSTANCE.component.getRequestListener();
            // every server of the pool is asked; none gives a time, so nothing is verified
            assertTrue("answered " + ntp.answered, host.runUntil(() -> ntp.answered >= NtpTimeVerifier.NTP_SERVERS.size()));
            host.run(1000);
            assertNull(clock.storage.get("key_ntp_time_in_milliseconds_on_ready"));
            assertFalse(logged("ntp time confirmed by offline Usher code."));
            ntp.synchronised = true;
            host.launch(); // the badges load again, and so does the check
            host.waitFor(UsherActivity.class, "Uma Quinn");
            assertTrue(host.runUntil(() -> logged("ntp time confirmed by offline Usher code.")));
            // the verified mark is stored after the confirmation is logged
            assertTrue(host.runUntil(() -> "true".equals(clock.storage.get("key_ntp_time_now_in_milliseconds_verified_status"))));
            assertEquals(System.currentTimeMillis() + 5 * 60000L, clock.getNtpTime(), 5000);
        } finally {
            ProgramHost.ntpPoolHere(false);
        }
    }

    @Test
    public void theTrackingNotificationOpensTheCurrentLocationScreenWithItsMapWherePlayServicesCannotDrawIt() throws Exception {
        try (NtpServer ntp = new NtpServer(123, 0)) {
            ProgramHost.ntpPoolHere(true);
            ProgramHost host = veraTracked();
            // the notification's body
            assertTrue(host.notification("Location tracking is on"));
            host.waitFor(CurrentLocationActivity.class, "My current location", "fragment com.google.android.gms.maps.SupportMapFragment",
                    "Security won't run without Google Play services");
            host.back();
            host.waitFor(UsherActivity.class, "Vera Lund");
        } finally {
            ProgramHost.ntpPoolHere(false);
        }
    }

    @Test
    public void aReportThatFailsWhileTheServerIsGoneIsCachedAndTheUploadJobSendsIt() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        host.location(51.5008, -0.1245); // in erin's region
        logIn(host, "erin", "erin-pass-5", "Erin Carter");
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        RegionPreferenceStore regions = new RegionPreferenceStore(component.getJsonConverter(), component.sharedPrefs.get());
        assertTrue(host.runUntil(() -> !regions.loadRegions().isEmpty()));
        // the tracker's signal starts the tracking service for erin's badge, which schedules the upload
        android.app.job.JobScheduler jobs = (android.app.job.JobScheduler) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        assertTrue(host.runUntil(() -> !jobs.getAllPendingJobs().isEmpty()));
        SqliteEntryStore cache = (SqliteEntryStore) component.getKeyStoreProvider();
        String pid = String.valueOf(server.process.pid());
        new ProcessBuilder("kill", "-STOP", pid).start().waitFor(); // the server stops answering
        try {
            host.geofence("enter", String.valueOf(regions.loadRegions().get(0).hashCode()));
        } finally {
            new ProcessBuilder("kill", "-CONT", pid).start().waitFor();
        }
        // erin's report of the region, with the device's fix, waits in the cache
        assertEquals(1, cache.findEntries(server.url).size());
        assertTrue(cache.findEntries(server.url).get(0).contains("\"latitude\":51.5008,\"longitude\":-0.1245"));
        // the tracking service, which the tracker's signal started for erin's badge, scheduled the upload;
        // the system runs it with a network
        List<android.app.job.JobService> ran = host.runJobs();
        assertEquals(1, ran.size());
        assertFalse(((ShadowJobService) Shadow.extract(ran.get(0))).getIsRescheduleNeeded());
        assertTrue(cache.findEntries(server.url).isEmpty());
    }

    @Test
    public void theTrackersSignalStartsTrackingWhichReportsEachFixInTheBadgesRangeUntilTheLocationIsOff() throws Exception {
        try (NtpServer ntp = new NtpServer(123, 0)) {
            ProgramHost.ntpPoolHere(true);
            ProgramHost host = veraTracked();
            host.location(51.5009, -0.1244);
            assertTrue(host.runUntil(() -> locationReports().contains("{\"latitude\":51.5009,\"longitude\":-0.1244")));
            // half a minute later the device is far from the region: that fix isn't reported
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(31));
            host.location(51.5200, -0.1246);
            host.run(2000);
            assertFalse(locationReports().contains("51.52"));
            // the location goes off: the tracker's signal stops the service, and its notification goes
            host.switchLocation(false);
            assertTrue(host.runUntil(() -> !host.notificationScreen().contains("Location tracking is on")));
        } finally {
            ProgramHost.ntpPoolHere(false);
        }
    }

    /** The other end of background tracking: with no badge left to track (vera deletes hers), the tracker's signal stops the tracking service. */
    @Test
    public void theTrackingServiceStopsOnceNoBadgeIsLeft() throws Exception {
        try (NtpServer ntp = new NtpServer(123, 0)) {
            ProgramHost.ntpPoolHere(true);
            ProgramHost host = veraTracked();
            assertTrue(host.tap("Vera Lund"));
            host.waitFor(BadgeDetailActivity.class, "Badge id");
            assertTrue(host.scroll("Delete badge"));
            assertTrue(host.tap("Delete badge"));
            assertTrue(host.tap("Delete"));
            host.waitFor(UsherActivity.class);
            assertTrue(host.runUntil(() -> host.services.stream().noneMatch(service -> service.get() instanceof UsherInternalLocationTrackingService)));
            assertFalse(host.notificationScreen().contains("Location tracking is on"));
        } finally {
            ProgramHost.ntpPoolHere(false);
        }
    }

    /**
     * vera logs in, with the location allowed and in her region: her organisation tracks the location every
     * 30 s or 10 m, so the tracker's signal starts the tracking service, with its notification.
     */
    private static ProgramHost veraTracked() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        host.location(51.5008, -0.1245); // in vera's region
        logIn(host, "vera", "vera-pass-370", "Vera Lund");
        assertTrue(host.runUntil(() -> host.notificationScreen().contains("Security\n  Location tracking is on")));
        return host;
    }

    /** The location reports the stand-in has kept, as its admin console lists them. */
    static String locationReports() {
        try {
            return admin("admin/location-reports").get("reports").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
