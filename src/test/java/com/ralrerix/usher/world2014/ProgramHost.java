package com.ralrerix.usher.world2014;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerix.usher.TutorialActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.welcome.WelcomeUsherActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.usher.BackgroundExecutor;

/**
 * The host's part of a run under Robolectric, as a device would do it: launches an activity, lets
 * the main looper and the app's timers run, starts the activities the app asks for (and hands back
 * their results), taps a control by its text for the user, and describes the screen the user sees.
 * Which activity comes next and what it shows is the app's own code, joined by its manifest.
 */
final class ProgramHost {
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();

    /**
     * Ends the app's process as a device does: Usher is one per process and its worker threads
     * die with it, while the tests' JVM stays for the next test.
     */
    static void endProcess() throws InterruptedException {
        Usher usher = Usher.SingletonHolder.INSTANCE;
        usher.initialized = false;
        if (usher.component != null) {
            ThreadPoolExecutor workers = ((BackgroundExecutor) usher.component.stateHolder.get()).executor;
            workers.shutdownNow();
            workers.awaitTermination(10, TimeUnit.SECONDS);
        }
    }

    /** Starts what the launcher icon starts. */
    Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    }

    /** Opens a link as the system does when the user follows it: the activity whose filter takes it. */
    Activity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityInfo target = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        return start(intent.setClassName(target.packageName, target.name), -1);
    }

    Activity start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().controller.pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(new Entry(controller, requestCode));
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until this activity is on top showing these texts; fails after 20 seconds. */
    Activity waitFor(Class<? extends Activity> screen, String... texts) throws InterruptedException {
        if (!runUntil(() -> screen.isInstance(top()) && shows(texts))) {
            throw new AssertionError("waited for " + screen.getName() + " showing " + Arrays.toString(texts) + ", saw " + screen());
        }
        return top();
    }

    /** Runs the app until this holds, for 20 seconds at most; whether it holds. */
    boolean runUntil(BooleanSupplier done) throws InterruptedException {
        for (int waited = 0; waited < 20000 && !done.getAsBoolean(); waited += 100) {
            run(100);
        }
        return done.getAsBoolean();
    }

    /** Starts the app from its icon on a first run and takes the tutorial's pages to the welcome screen. */
    void passTutorial() throws InterruptedException {
        launch();
        waitFor(TutorialActivity.class);
        for (String button : new String[] {"Next", "Next", "Get started"}) {
            if (!tap(button)) {
                throw new AssertionError("no [" + button + "] on " + screen());
            }
        }
        waitFor(WelcomeUsherActivity.class);
    }

    /** Taps a tab of the main screen's bottom navigation; the page it shows, which must be of this type. */
    static Fragment openTab(UsherActivity main, int tab, Class<? extends Fragment> page) {
        main.bottomNavigation.getViewAtPosition(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView().getGlobalVisibleRect(new Rect())) {
                return fragment;
            }
        }
        throw new AssertionError("tab " + tab + " shows no " + page.getName());
    }

    /** Whether the screen shows every one of these texts. */
    boolean shows(String... texts) {
        String shown = screen();
        for (String text : texts) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** The activity the user sees. */
    Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Lets the app run for this long (its timers on the main looper and on Rx's threads). */
    void run(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            step();
        }
    }

    private void step() {
        Activity top = top();
        if (top == null) {
            return;
        }
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            start(next.intent, next.requestCode);
        } else if (next != null) {
            sentOut(next.intent);
        } else if (top.isFinishing()) {
            Entry done = stack.pop();
            Intent data = shadow.getResultIntent();
            int resultCode = shadow.getResultCode();
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity caller = top();
                if (done.requestCode >= 0) {
                    shadowOf(caller).receiveResult(new Intent(caller, done.controller.get().getClass()), resultCode, data);
                }
                stack.peek().controller.restart().resume();
            }
        }
    }

    /** The intents the app sent to other apps (browser, dialer, mail...), in order; nothing answers them. */
    final List<Intent> sent = new ArrayList<>();

    /** Prints an intent to another app as the screen would show it: its action, data, type and extras. */
    private void sentOut(Intent intent) {
        sent.add(intent);
        StringBuilder out = new StringBuilder("\n>> to another app: ").append(intent.getAction());
        for (Intent shown = intent; shown != null; shown = shown.getParcelableExtra(Intent.EXTRA_INTENT)) {
            if (shown != intent) {
                out.append("\n   chooser of: ").append(shown.getAction());
            }
            if (shown.getData() != null || shown.getType() != null) {
                out.append(" ").append(shown.getData() != null ? shown.getData() : "").append(shown.getType() != null ? " (" + shown.getType() + ")" : "");
            }
            if (shown.getExtras() != null) {
                for (String key : new java.util.TreeSet<>(shown.getExtras().keySet())) {
                    if (!key.equals(Intent.EXTRA_INTENT)) {
                        Object value = shown.getExtras().get(key);
                        out.append("\n   ").append(key).append(" = ").append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
                    }
                }
            }
        }
        System.out.println(out);
    }

    /** The control a user's tap on this view reaches: the view or its nearest clickable parent. */
    private static View clickable(View view, boolean longPress) {
        while (view != null) {
            if (longPress ? view.isLongClickable() : view.isClickable()) {
                return view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }

    /**
     * Taps (or long-presses) the shown text: a button with it first, else the row holding it, as a
     * user taps a settings row by its label; false when none is shown.
     */
    boolean tapRow(String text, boolean longPress) {
        if (!longPress && tap(text)) {
            return true;
        }
        View label = find(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()) && clickable(view, longPress) != null);
        if (label == null) {
            return false;
        }
        if (longPress) {
            clickable(label, true).performLongClick();
        } else {
            clickable(label, false).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }

    /** Presses the back button, as a user does, on the top activity. */
    void back() {
        top().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        step();
    }

    /** Types into the shown field with this hint, as a user does; false when none is shown. */
    boolean type(String hint, String text) {
        View field = find(view -> view instanceof EditText && hint.equals(hintOf((EditText) view)));
        if (field == null) {
            return false;
        }
        ((EditText) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** A field's hint, which a TextInputLayout around it shows in its place. */
    private static String hintOf(EditText field) {
        for (android.view.ViewParent parent = field.getParent(); field.getHint() == null && parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return String.valueOf(((TextInputLayout) parent).getHint());
            }
        }
        return String.valueOf(field.getHint());
    }

    /** Taps the shown button with this text, in a shown dialog first; false when none is shown. */
    boolean tap(String text) {
        View button = find(view -> view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText()));
        if (button == null) {
            return false;
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }

    /** The windows the user sees, the shown dialogs over the top activity. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        windows.add(top().getWindow().getDecorView());
        return windows;
    }

    /** The first shown view that the test takes, in the topmost window that has one. */
    private View find(Predicate<View> test) {
        for (View window : windows()) {
            View found = find(window, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view in this tree that the test takes. */
    private static View find(View view, Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen as the user sees it: the activity, its shown fragments, texts and [buttons]. */
    String screen() {
        Activity top = top();
        if (top == null) {
            return "(no activity)";
        }
        StringBuilder out = new StringBuilder(top.getClass().getName());
        if (top instanceof FragmentActivity) {
            fragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), out);
        }
        List<View> windows = windows();
        texts(windows.get(windows.size() - 1), out);
        for (View dialog : windows.subList(0, windows.size() - 1)) {
            out.append("\n  dialog");
            texts(dialog, out);
        }
        return out.toString();
    }

    private static void fragments(List<Fragment> fragments, StringBuilder out) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                out.append("\n  fragment ").append(fragment.getClass().getName());
                fragments(fragment.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** The texts and [buttons] a view shows, one a line, as screen() lists them. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.append("\n  {").append(hintOf(field)).append(": ").append(field.getText()).append("}");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            out.append("\n  ").append(view instanceof Button || view.isClickable() ? "[" + text + "]" : text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Gives the device a fingerprint sensor with one enrolled finger, as the phone a fingerprint job runs on has. */
    static void fingerprintSensor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /** Whether the app is listening to the fingerprint sensor for a scan. */
    static boolean fingerListening() {
        return org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowFingerprintManager.class, "pendingCallback") != null;
    }

    /**
     * The sensor reports a scan as the fingerprint hardware does: "ok" an enrolled finger, "fail" another finger,
     * "fatal" locked out after too many; false while the app is not listening.
     */
    boolean finger(String scan) {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        if (!fingerListening()) {
            return false;
        }
        android.hardware.fingerprint.FingerprintManager.AuthenticationCallback listening =
                org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowFingerprintManager.class, "pendingCallback");
        if (scan.equals("ok")) {
            sensor.authenticationSucceeds();
        } else if (scan.equals("fail")) {
            sensor.authenticationFails();
        } else {
            listening.onAuthenticationError(android.hardware.fingerprint.FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "Too many attempts. Try again later.");
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowFingerprintManager.class, "pendingCallback", null);
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }
}
