package com.ralrerix.usher.world2014;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the program as a user starts it, with App as the
 * application and the launcher activity of the manifest, lets it run for -Dstart.seconds (10),
 * doing the steps of -Dstart.taps (comma-separated) in turn, and prints each screen the user would
 * see. A step is a button's text (tapped as soon as it shows), "hint=text" (typed into the field
 * with that hint as soon as it shows), "link" (following the link given as -Dstart.link, as a user
 * does from the message that brought it), "launcher" (opening the app again from its icon), "boot"
 * (the device has booted: BOOT_COMPLETED), "sync" (the system syncs the app's account) or "account"
 * (the user adds an account of the app's type in the system's settings); all but a text or field
 * step are done once the screen has stayed the same for two seconds. Its name keeps it out of the
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Deque<String> taps = new ArrayDeque<>();
        String given = System.getProperty("start.taps", "");
        if (!given.isEmpty()) {
            taps.addAll(Arrays.asList(given.split(",")));
        }
        ProgramHost host = new ProgramHost();
        host.launch();
        String shown = "";
        long unchanged = 0;
        long seconds = Long.getLong("start.seconds", 10);
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            String screen = host.screen();
            if (!screen.equals(shown)) {
                System.out.println("\n== " + screen);
                shown = screen;
                unchanged = 0;
            }
            if (!taps.isEmpty() && host.top() != null && step(host, taps.peek(), unchanged >= 2000)) {
                System.out.println("-- " + taps.poll());
            }
            host.run(100);
            unchanged += 100;
        }
    }

    private static boolean step(ProgramHost host, String step, boolean settled) {
        if (step.equals("boot") || step.equals("sync") || step.equals("account")) {
            if (settled) {
                try {
                    if (step.equals("boot")) {
                        host.boot();
                    } else if (step.equals("sync")) {
                        System.out.println("sync ended: " + host.sync());
                    } else {
                        host.addAccount();
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return settled;
        }
        if (step.equals("link") || step.equals("launcher")) {
            if (settled) {
                if (step.equals("link")) {
                    host.open(System.getProperty("start.link"));
                } else {
                    host.launch();
                }
            }
            return settled;
        }
        if (step.startsWith("geofence=")) {
            if (settled) {
                String[] transition = step.substring("geofence=".length()).split(",", 2);
                host.geofence(transition[0], transition[1]);
            }
            return settled;
        }
        if (step.equals("allow location")) {
            host.allowLocation();
            return true;
        }
        String[] field = step.split("=", 2);
        return field.length == 2 ? host.type(field[0], field[1]) : host.tap(step);
    }
}
