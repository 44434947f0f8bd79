/*
 * Each test logs in through ProgramHost and then acts as the system would: it sends memory trims
 * and screen-off broadcasts, taps settings rows, sends a boot broadcast, starts a sync, asks the
 * account authenticator, and sends geofence events. Results are read from Usher's singleton
 * component, from the default shared preferences, or from ShadowLog through logged, which is
 * cleared before the step whose output is checked.
 */
package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.ralrerix.usher.DebugSettingsActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.util.LocationAndBeaconConfigurationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.usher.LocationStateMonitor;
import app.usher.SettingsFragment;

/** Location, beacons and background work, from the start against the badge server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AgainstStandIn {

    @Test
    public void appStateFollowsTheScreensSoTheTrackersKnowForegroundFromBackground() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        // The component's accountRepository is expected to hold a LocationStateMonitor, and the
        // cast fails if it holds anything else.
        LocationStateMonitor state = (LocationStateMonitor) Usher.SingletonHolder.INSTANCE.component.accountRepository.get();
        assertTrue(state.locationEnabled);
        Application app = RuntimeEnvironment.getApplication();
        // RUNNING_LOW arrives while the UI is still visible, so locationEnabled must stay true.
        // Only UI_HIDDEN, two lines down, marks the app as in the background.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW); // still shown
        assertTrue(state.locationEnabled);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(state.locationEnabled);
        host.launch(); // back from the icon
        // The state flips through the looper after the launch, so it is polled with runUntil for
        // up to 20 seconds instead of being read at once.
        assertTrue(host.runUntil(() -> state.locationEnabled));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(host.runUntil(() -> !state.locationEnabled));
    }

    @Test
    public void locationAndBeaconSettingsAreKeptWhereTheTrackersReadThem() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        // Tab index 3 is the settings page, the last of the four bottom-navigation tabs.
        ProgramHost.openTab(main, 3, SettingsFragment.class);
        assertTrue(host.tapRow("Debugging", false));
        host.waitFor(DebugSettingsActivity.class, "Location and beacon configuration");
        assertTrue(host.tapRow("Location and beacon configuration", false));
        host.waitFor(LocationAndBeaconConfigurationActivity.class, "Location", "Minimum distance (m)", "Beacon");
        assertTrue(host.tapRow("Minimum distance (m)", false));
        // The dialog's field has no hint, and ProgramHost reads a missing hint through
        // String.valueOf as "null". The dialog also appears only after the looper runs, which is
        // why runUntil is used.
        assertTrue(host.runUntil(() -> host.type("null", "25")));
        assertTrue(host.tap("OK"));
        // Waits until the screen shows the new value of 25, then checks that both stores hold that
        // same string.
        host.waitFor(LocationAndBeaconConfigurationActivity.class, "25");
        Application application = RuntimeEnvironment.getApplication();
        String key = application.getString(app.usher.resources.R.string.pref_key_location_min_distance);
        assertEquals("25", PreferenceManager.getDefaultSharedPreferences(application).getString(key, null));
        // the location provider's request is built from the preference the trackers observe
        assertEquals("25", Usher.SingletonHolder.INSTANCE.component.getClock().locationSource.getString(key).get());
    }


    @Test
    public void bootChecksTheDeviceCertificateAgainstTheServersPolicy() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        // Cleared so that the two checks below see only the lines logged after boot.
        ShadowLog.clear();
        host.boot();
        // the stand-in's server asks for no device certificate (should_verify_cert false)
        assertTrue(host.runUntil(() -> logged("certificate not needed")));
        assertFalse(logged("certificate renewed failure"));
    }

    @Test
    public void theSystemsSyncOfTheAppsAccountRunsTheCertificateCheck() throws Exception {
        ProgramHost host = new ProgramHost();
        logIn(host);
        ShadowLog.clear();
        android.content.SyncResult result = host.sync();
        // No polling is needed here, because sync() already runs until the adapter's onFinished
        // has given a result.
        assertTrue(logged("CERTIFICATE NOT NEEDED"));
        assertFalse(result.hasError());
    }

    @Test
    public void theAppsAccountOpensTheAppWhenAddedInTheSystemsSettingsAndCannotBeRemoved() throws Exception {
        ProgramHost host = new ProgramHost();
        host.passTutorial();
        logIn(host);
        // The authenticator's answer carries an intent, and starting it opens SplashActivity.
        // Since a user is already logged in, the splash goes on to the main screen.
        assertTrue(host.addAccount() instanceof com.elsarex.ui.activity.SplashActivity);
        host.waitFor(UsherActivity.class, "Alice Archer");
        // The default of true makes a missing KEY_BOOLEAN_RESULT fail the test, just like a true
        // answer.
        assertFalse(host.askAuthenticator("remove").getBoolean(android.accounts.AccountManager.KEY_BOOLEAN_RESULT, true));
    }

    @Test
    public void theBadgesRegionsAreRegisteredAsGeofencesWhenTheRegionsRefresh() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        // Location is granted before logging in, so the region refresh that follows the login may
        // register erin's region.
        logIn(host, "erin", "erin-pass-5", "Erin Carter");
        // the region refresh registers erin's badge region (Play services answers, here that it is missing)
        android.content.SharedPreferences settings = Usher.SingletonHolder.INSTANCE.component.sharedPrefs.get();
        // String.valueOf turns an absent key into "null", so the check keeps polling until the
        // region entry is stored.
        assertTrue(host.runUntil(() -> String.valueOf(settings.getString("pref_key_region", null)).contains("51.5007")));
    }

    @Test
    public void enteringARegisteredRegionReportsItForTheBadgeThatTracksIt() throws Exception {
        ProgramHost host = new ProgramHost();
        host.allowLocation();
        logIn(host, "erin", "erin-pass-5", "Erin Carter");
        app.usher.di.AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // Reads the regions through a separate store over the component's own shared preferences,
        // the same data the app refreshes.
        app.usher.RegionPreferenceStore regions = new app.usher.RegionPreferenceStore(component.getJsonConverter(), component.sharedPrefs.get());
        assertTrue(host.runUntil(() -> !regions.loadRegions().isEmpty()));
        ShadowLog.clear();
        // The geofence request id is the string form of the region's hashCode, which is how the
        // receiver finds the stored region.
        host.geofence("enter", String.valueOf(regions.loadRegions().get(0).hashCode()));
        // erin's badge tracks always and its region is the one entered: the report goes out for it
        assertTrue(logged("badge id :1005, containRegion : true"));
        assertFalse(logged("badge id :1005, containRegion : false"));
    }
}
