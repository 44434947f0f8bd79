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
 * a plain text step taps the row holding a label when no button has it), "launcher" (opening the app again from its icon),
 * "boot" (the device has booted: BOOT_COMPLETED), "sync" (the system syncs the app's account) or "account" (the user adds an
 * account of the app's type in the system's settings), and the device's steps below; "link", "launcher", "back", "boot", "sync" and
 * "account" are done once the screen has stayed the same for two seconds since it or the step before changed; so is "widget=PROVIDER",
 * which adds that widget provider's widget to the home screen as a launcher does, after which the
 * widgets' views are printed with the screen and a step that names no button of the screen taps a
 * widget's view, and "push", which delivers the next push the badge server queued, as Firebase does (the
 * notifications posted are printed with the screen); "allow location" grants the app the location
 * permission, and "geofence=enter|exit,ID", once the screen settled, hands the app a region transition
 * as Play services would. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Deque<String> taps = new ArrayDeque<>();
        String given = System.getProperty("start.taps", "");
        if (!given.isEmpty()) {
            for (String tap : given.split(",")) {
                String last = taps.peekLast();
                if (last != null && ((last.startsWith("location=") || last.startsWith("geofence=")) && !last.contains(",")
                        || last.startsWith("beacon=") && last.split(",").length < 3)) {
                    // the rest of a step that takes several values: location=LAT,LON, geofence=enter|exit,ID,
                    // beacon=enter|exit,MAJOR,MINOR
                    taps.pollLast();
                    tap = last + "," + tap;
                }
                taps.add(tap);
            }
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
            String screen = host.screen() + host.widgetScreen() + host.notificationScreen();
            if (!screen.equals(shown)) {
                System.out.println("\n== " + screen);
                shown = screen;
                unchanged = 0;
            }
            if (!taps.isEmpty() && host.top() != null && step(host, taps.peek(), unchanged >= 2000)) {
                System.out.println("-- " + taps.poll());
                // a step that shows the same screen again (a relaunched activity) is settled afresh
                unchanged = 0;
            }
            host.run(100);
            unchanged += 100;
        }
    }

    private static boolean step(ProgramHost host, String step, boolean settled) throws Exception {
        Boolean device = deviceStep(host, step, settled);
        if (device != null) {
            return device;
        }
        if (step.startsWith("widget=")) {
            if (settled) {
                host.addWidget(step.substring("widget=".length()));
            }
            return settled;
        }
        if (step.equals("widget update")) {
            // the launcher starts again and has each widget provider draw its widgets
            if (settled) {
                host.restartLauncher();
            }
            return settled;
        }
        if (step.equals("push")) {
            // Firebase delivers the next push the badge server queued, once the screen has settled
            return settled && host.push();
        }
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
        if (step.equals("back")) {
            if (settled) {
                host.back();
            }
            return settled;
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
        return field.length == 2 ? host.type(field[0], field[1]) : host.tapRow(step, false) || host.tapWidget(step);
    }

    /**
     * The device's steps: "scan=TEXT" (the camera shows the scanner TEXT as a QR code),
     * "nfc=TEXT" (a tag with TEXT is held to the device, once the screen settled), "permission=allow|deny|never"
     * (the system's permission dialog answered) and "bluetooth=on" (the system's Bluetooth request
     * answered yes), "bluetooth-switch=on|off" (the user switches Bluetooth, the system broadcasts its state), "menu=TITLE" (the item of the screen's toolbar menu picked) and "shortcut" (the
     * launcher adds the app's scanner shortcut and opens it, once the screen settled; "shortcut=ID" opens the
     * app's launcher shortcut with that id), "search=TEXT" (typed into the opened search field), "refresh" (a pull
     * down on the shown list, once the screen settled), "up" (the toolbar's arrow), "link=URL" (that link followed, once the
     * screen settled), "notification=TEXT" (the posted notification's action of that title, or its body, tapped), "gcm"
     * (as "push", through GCM), "scroll=TEXT" (the shown list scrolled down to the row with TEXT), "drag=TEXT[,ROWS]"
     * (that row dragged by its handle ROWS rows down, 1 unless given, up when negative), "playservices" (the device has
     * Google Play services) and "token-refresh" (GCM refreshes the app's push token, once the screen settled), "drive"
     * (Google Drive answers from the Drive stand-in), "sign-in=ACCOUNT|cancel" (Google sign-in's account picker answered),
     * "fresh-start" (the app's data cleared, then the app opened) and "beacon=enter|exit,MAJOR,MINOR" (the device enters
     * or leaves a monitored beacon region); null for any other step.
     */
    private static Boolean deviceStep(ProgramHost host, String step, boolean settled) throws InterruptedException {
        String[] device = step.split("=", 2);
        switch (device[0]) {
            case "scan":
                return host.scan(device[1]);
            case "nfc":
                if (settled) {
                    host.nfc(device[1]);
                }
                return settled;
            case "permission":
                return host.answerPermission(device[1]);
            case "bluetooth":
                return host.turnOnBluetooth();
            case "bluetooth-switch":
                host.switchBluetooth("on".equals(device[1]));
                return true;
            case "menu":
                return host.menu(device[1]);
            case "shortcut":
                if (settled) {
                    try {
                        if (device.length == 2) {
                            host.shortcut(device[1]);
                        } else {
                            host.shortcut();
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                return settled;
            case "search":
                return host.search(device[1]);
            case "refresh":
                return settled && host.refresh();
            case "up":
                return host.up();
            case "gcm":
                // GCM delivers the next push the badge server queued, once the screen has settled
                try {
                    return settled && host.gcm();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case "playservices":
            case "token-refresh":
                // the device has Play services; GCM refreshes the app's push token, once the screen settled
                try {
                    if ("playservices".equals(device[0])) {
                        host.playServices();
                    } else if (settled) {
                        host.tokenRefresh();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return "playservices".equals(device[0]) || settled;
            case "link":
                // link=URL: the user follows this link (a deep link of any host), once the screen settled
                if (device.length == 2 && settled) {
                    host.open(device[1]);
                }
                return device.length == 2 ? settled : null;
            case "scroll":
                return host.scroll(device[1]);
            case "drag":
                String[] dragged = device[1].split(",", 2);
                return host.drag(dragged[0], dragged.length == 2 ? Integer.parseInt(dragged[1]) : 1);
            case "notification":
                try {
                    return host.notification(device[1]);
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
            case "location":
                // the location hardware has a fix at LAT,LON
                String[] fix = device[1].split(",");
                host.location(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]));
                return true;
            case "location-switch":
                // the user turns the device's location on or off
                host.switchLocation("on".equals(device[1]));
                return true;
            case "ntp":
                // the NTP pool answers from this machine, N minutes ahead of the device's clock
                try {
                    new stubs.ntp.NtpServer(123, Long.parseLong(device[1]) * 60000L);
                    ProgramHost.ntpPoolHere(true);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return true;
            case "pick":
                // the image picker hands back the file at this path as the picked image
                return host.pick(new java.io.File(device[1]));
            case "beacon":
                // beacon=enter|exit,MAJOR,MINOR: the device enters or leaves that beacon's region
                String[] seen = device[1].split(",");
                return host.beacon("enter".equals(seen[0]), Integer.parseInt(seen[1]), Integer.parseInt(seen[2]));
            case "activity":
                // a developer starts an activity of the manifest by its intent (adb's am start -n), once the screen settled
                if (settled) {
                    host.start(new android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), device[1]), -1);
                }
                return settled;
            case "drive":
                // Google Drive answers from this machine: the Drive stand-in, its name and CA
                try {
                    ProgramHost.driveHere();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return true;
            case "sign-in":
                // Play services' account picker answers Google sign-in with this account, or "cancel"
                return host.signIn(device[1]);
            case "fresh-start":
                // the user clears the app's data (or installs it anew) and opens it, once the screen settled
                if (settled) {
                    host.freshStart();
                    host.launch();
                }
                return settled;
            default:
                return null;
        }
    }
}
