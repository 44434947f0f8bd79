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
 * does from the message that brought it), "back" (the back button), "tab=N" (the main screen's Nth tab, from 0), "finger=ok|fail|fatal" (the fingerprint sensor, which the device then has, reports an enrolled
 * finger, another finger or a lock-out once the app listens), "hold=text" (a long press on that text or the row holding it;
 * a plain text step taps the row holding a label when no button has it) or "launcher" (opening the app again from its icon); the
 * last two are done once the screen has stayed the same for two seconds. Its name keeps it out of
 * the test run.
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
        if (given.contains("finger=")) {
            ProgramHost.fingerprintSensor();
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
        if (step.equals("back")) {
            host.back();
            return true;
        }
        if (step.startsWith("tab=")) {
            // the main screen's bottom navigation shows only the open tab's title: the user taps the icon
            if (!(host.top() instanceof com.ralrerix.usher.UsherActivity)) {
                return false;
            }
            ProgramHost.openTab((com.ralrerix.usher.UsherActivity) host.top(), Integer.parseInt(step.substring("tab=".length())), androidx.fragment.app.Fragment.class);
            return true;
        }
        if (step.startsWith("finger=")) {
            // the fingerprint sensor reports a scan (ok, fail or fatal) once the app listens for one
            return host.finger(step.substring("finger=".length()));
        }
        if (step.startsWith("hold=")) {
            return host.tapRow(step.substring("hold=".length()), true);
        }
        String[] field = step.split("=", 2);
        return field.length == 2 ? host.type(field[0], field[1]) : host.tapRow(step, false);
    }
}
