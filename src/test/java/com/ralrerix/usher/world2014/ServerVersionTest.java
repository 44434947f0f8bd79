package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrerix.usher.UsherActivity;

import app.inbox.InboxFragment;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the badge server's version answer asks of the app (installed: 11.2.200): the upgrade prompt on the Badges tab, the inbox of an older server. */
@RunWith(RobolectricTestRunner.class)
public class ServerVersionTest extends AgainstStandIn {

    @Test
    public void aRecommendedVersionAboveTheAppsShowsTheDialogThatUpdateLaterCloses() throws Exception {
        admin("admin/version", "min_version_supported", "10.0.0", "minimal_version_recommended", "11.3");
        ProgramHost host = new ProgramHost();
        logIn(host);
        // no Play services on this device: the dialog asks for the administrator instead of the store
        host.waitFor(UsherActivity.class, "A new version is available", "Ask your administrator for it.", "[Update now]", "[Update later]");
        assertTrue(host.tap("Update later"));
        assertFalse(host.screen(), host.shows("A new version is available"));
    }

    @Test
    public void withPlayServicesUpdateNowHandsTheStorePageOn() throws Exception {
        admin("admin/version", "min_version_supported", "10.0.0", "minimal_version_recommended", "11.3");
        ProgramHost host = new ProgramHost();
        host.playServices();
        logIn(host);
        host.waitFor(UsherActivity.class, "A new version is available", "[Update now]", "[Update later]");
        assertFalse(host.shows("Ask your administrator for it."));
        assertTrue(host.tap("Update now"));
        assertEquals("market://details?id=" + host.top().getPackageName(), host.sentOut.get(host.sentOut.size() - 1).getDataString());
    }

    @Test
    public void aRequiredVersionAboveTheAppsShowsADialogThatStaysUntilUpdate() throws Exception {
        admin("admin/version", "min_version_supported", "12.0.0", "minimal_version_recommended", "12.0.0");
        ProgramHost host = new ProgramHost();
        UsherActivity main = logIn(host);
        host.waitFor(UsherActivity.class, "A new version is available", "This version of the app is no longer supported", "[Update now]");
        assertFalse(host.shows("Update later"));
        host.back();
        assertTrue(host.shows("A new version is available"));
        assertTrue(host.tap("Update now"));
        assertTrue(main.isFinishing()); // and, with no store to open, nothing is sent out
        assertTrue(host.sentOut.isEmpty());
    }

    @Test
    public void aServerOlderThanTheInboxShowsInboxNotSupported() throws Exception {
        admin("admin/version", "min_version_supported", "10.0.0", "minimal_version_recommended", "11.0.0", "code_version", "IDM 10.6.0");
        try {
            ProgramHost host = new ProgramHost();
            UsherActivity main = logIn(host);
            ProgramHost.openTab(main, 2, InboxFragment.class);
            host.waitFor(UsherActivity.class, "Inbox not supported");
            assertFalse(host.shows("Fire drill on Monday"));
        } finally {
            admin("admin/version", "code_version", "IDM 11.2.0");
        }
    }
}
