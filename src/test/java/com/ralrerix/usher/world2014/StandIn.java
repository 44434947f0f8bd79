package com.ralrerix.usher.world2014;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.badgeserver.BadgeServer;

/**
 * The badge server stand-in (stubs.badgeserver.BadgeServer), started as the README starts it: a
 * process of its own on this machine, whose printed address, link and CA a new user's device receives.
 * Its CA goes into the host's trust store, as an organisation's CA onto its devices.
 */
final class StandIn implements AutoCloseable {
    final Process process;
    String url;
    String link;
    /** What it printed after its start (the mails and SMS it would send), one a line. */
    final List<String> printed = new CopyOnWriteArrayList<>();
    /** The code a new user's device scans for the server (the org login link's qr). */
    String code;

    private StandIn(Process process) {
        this.process = process;
    }

    static StandIn start() throws IOException {
        return start("localhost", "stubs/badgeserver/seed.json");
    }

    /** A stand-in on this host (localhost, or another loopback address for a second server) with this seed. */
    static StandIn start(String host, String seed) throws IOException {
        // the test run's class path (surefire's) holds the build's classes and Gson
        String classPath = System.getProperty("java.class.path");
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
                "-Dbadgeserver.host=" + host, "stubs.badgeserver.BadgeServer", "0", seed).redirectErrorStream(true).start();
        StandIn standIn = new StandIn(process);
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null) {
            System.out.println("[badge server] " + line);
            if (line.startsWith(BadgeServer.PRINTS_ADDRESS)) {
                standIn.url = line.substring(BadgeServer.PRINTS_ADDRESS.length());
            } else if (line.startsWith(BadgeServer.PRINTS_LINK)) {
                standIn.link = line.substring(BadgeServer.PRINTS_LINK.length());
            } else if (line.startsWith(BadgeServer.PRINTS_CODE)) {
                standIn.code = line.substring(BadgeServer.PRINTS_CODE.length());
            } else if (line.startsWith(BadgeServer.PRINTS_TRUST_STORE) && !host.equals("localhost")) {
                // a second organisation's CA joins the first one's in the device's trust store
                trustAlso(line.substring(BadgeServer.PRINTS_TRUST_STORE.length()).split(" \\(password ")[0], host);
                break;
            } else if (line.startsWith(BadgeServer.PRINTS_TRUST_STORE)) {
                System.setProperty("javax.net.ssl.trustStore", line.substring(BadgeServer.PRINTS_TRUST_STORE.length()).split(" \\(password ")[0]);
                System.setProperty("javax.net.ssl.trustStorePassword", BadgeServer.TRUST_STORE_PASSWORD);
                break;
            }
        }
        Thread log = new Thread(() -> {
            try {
                for (String next; (next = out.readLine()) != null; ) {
                    System.out.println("[badge server] " + next);
                    standIn.printed.add(next);
                }
            } catch (IOException e) {
                // the process ended
            }
        });
        log.setDaemon(true);
        log.start();
        return standIn;
    }

    /** The trust store the host installed, with this store's CA added, installed in its place. */
    private static void trustAlso(String file, String host) throws IOException {
        try {
            char[] password = BadgeServer.TRUST_STORE_PASSWORD.toCharArray();
            java.security.KeyStore both = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                both.load(in, password);
            }
            java.security.KeyStore added = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(file)) {
                added.load(in, password);
            }
            both.setCertificateEntry("badge-server-ca-" + host, added.getCertificate("badge-server-ca"));
            File merged = new File("target", "badge-server-trust-with-" + host + ".p12");
            try (java.io.OutputStream out = new java.io.FileOutputStream(merged)) {
                both.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", merged.getPath());
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        process.destroy();
    }
}
