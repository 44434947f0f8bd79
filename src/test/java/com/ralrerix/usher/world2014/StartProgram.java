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
 * tapping the buttons named in -Dstart.taps (comma-separated, each as soon as it shows), and prints
 * each screen the user would see. Its name keeps it out of the test run.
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
        long seconds = Long.getLong("start.seconds", 10);
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            String screen = host.screen();
            if (!screen.equals(shown)) {
                System.out.println("\n== " + screen);
                shown = screen;
            }
            if (!taps.isEmpty() && host.top() != null && host.tap(taps.peek())) {
                System.out.println("-- tapped [" + taps.poll() + "]");
            }
            host.run(100);
        }
    }
}
