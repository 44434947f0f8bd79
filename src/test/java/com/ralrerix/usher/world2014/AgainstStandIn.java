package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Tests that run the app against the badge server stand-in: one stand-in for the test class, and
 * the app's process ended after each test, as a device ends it.
 */
public abstract class AgainstStandIn {
    static StandIn server;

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

    /** A new user (alice) logged in from the org login link: the main screen with her badge. */
    static UsherActivity logIn(ProgramHost host) throws InterruptedException {
        return logIn(host, "alice", "alice-pass-1", "Alice Archer");
    }

    /** This user logged in from the org login link: the main screen, once it shows this text. */
    static UsherActivity logIn(ProgramHost host, String user, String password, String shown) throws InterruptedException {
        host.open(server.link);
        host.waitFor(BadgeLoginActivity.class, "Example Corp");
        assertTrue(host.type("User name", user));
        assertTrue(host.type("Password", password));
        assertTrue(host.tap("Log in"));
        return (UsherActivity) host.waitFor(UsherActivity.class, shown);
    }

    /** A new host (a device) on which this user has logged in from the org login link. */
    static ProgramHost loggedIn(String user, String password, String shown) throws InterruptedException {
        ProgramHost host = new ProgramHost();
        logIn(host, user, password, shown);
        return host;
    }

    /** Posts a form to the badge server as its admin console does; the JSON it answers. */
    static com.google.gson.JsonObject admin(String path, String... fields) throws Exception {
        java.security.KeyStore trust = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            trust.load(in, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        }
        javax.net.ssl.TrustManagerFactory trustManagers = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trust);
        javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
        ssl.init(null, trustManagers.getTrustManagers(), null);
        javax.net.ssl.HttpsURLConnection connection = (javax.net.ssl.HttpsURLConnection) new java.net.URL(server.url + path).openConnection();
        connection.setSSLSocketFactory(ssl.getSocketFactory());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(java.net.URLEncoder.encode(fields[i + 1], java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Whether the app has logged this message. */
    static boolean logged(String message) {
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
