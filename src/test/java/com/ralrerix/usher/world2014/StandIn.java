package com.ralrerix.usher.world2014;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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
    /** What it printed after starting, a line each: what it would send out of band (an SMS code) among them. */
    final java.util.List<String> printed = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private StandIn(Process process) {
        this.process = process;
    }

    static StandIn start() throws IOException {
        // the test run's class path (surefire's) holds the build's classes and Gson
        String classPath = System.getProperty("java.class.path");
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
                "stubs.badgeserver.BadgeServer", "0", "stubs/badgeserver/seed.json").redirectErrorStream(true).start();
        StandIn standIn = new StandIn(process);
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null) {
            System.out.println("[badge server] " + line);
            if (line.startsWith(BadgeServer.PRINTS_ADDRESS)) {
                standIn.url = line.substring(BadgeServer.PRINTS_ADDRESS.length());
            } else if (line.startsWith(BadgeServer.PRINTS_LINK)) {
                standIn.link = line.substring(BadgeServer.PRINTS_LINK.length());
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

    @Override
    public void close() {
        process.destroy();
    }
}
