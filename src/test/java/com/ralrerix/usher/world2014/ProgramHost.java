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
            button = rowShowing(text, View::isClickable);
        }
        if (button == null) {
            return false;
        }
        if (button instanceof android.widget.AdapterView) {
            tapItem((android.widget.AdapterView<?>) button, text);
            return true;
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

    /** Chooses the item with this title from the top activity's options menu (the toolbar's), as a user does; false when none is shown. */
    boolean menu(String title) {
        Activity top = top();
        top.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = find(view -> view instanceof androidx.appcompat.widget.Toolbar);
        if (bar == null) {
            return false;
        }
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) bar).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                menu.performIdentifierAction(item.getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                step();
                return true;
            }
        }
        return false;
    }

    /** Presses and holds the shown view with this text (or the row holding it), as a user does; false when none is shown. */
    boolean hold(String text) {
        View row = rowShowing(text, View::isLongClickable);
        if (row == null) {
            return false;
        }
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }

    /** The view that takes the user's touch on the shown text: the text itself or the row (a list's item) holding it. */
    private View rowShowing(String text, Predicate<View> takesTouch) {
        View row = find(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
        while (row != null && !takesTouch.test(row)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row;
    }

    /** Taps the item of this list (a dialog's list of choices, say) that shows the text, as the list hands on a tap. */
    private void tapItem(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (find(item, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText())) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                step();
                return;
            }
        }
    }

    /** Pulls the shown list down to refresh it, as a user does: its refresh layout shows its spinner and tells its listener; false when none is shown. */
    boolean refresh() {
        View list = find(view -> view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && view.isEnabled());
        if (list == null) {
            return false;
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pulled = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list;
        pulled.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pulled)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Types into the shown search field (a SearchView the user opened from the toolbar), as a user does; false when none is shown. */
    boolean search(String text) {
        View searchView = find(view -> view instanceof android.widget.SearchView);
        if (searchView != null && ((android.widget.SearchView) searchView).isIconified()) {
            ((android.widget.SearchView) searchView).setIconified(false); // the user taps its magnifier first
        }
        View field = searchView == null ? null : find(searchView, view -> view instanceof EditText);
        if (field == null) {
            return false;
        }
        ((EditText) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Presses the device's back button. */
    void back() {
        top().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        step();
    }

    /** Taps the toolbar's up arrow, as a user does; false when the top screen shows none. */
    boolean up() {
        View bar = find(view -> view instanceof androidx.appcompat.widget.Toolbar);
        if (bar == null || ((androidx.appcompat.widget.Toolbar) bar).getNavigationIcon() == null) {
            return false;
        }
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
            View child = ((ViewGroup) bar).getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                child.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                step();
                return true;
            }
        }
        return false;
    }

    /**
     * Starts what the launcher starts for the app's shortcut with this id: the intent that the app's
     * shortcuts resource (the launcher activity's "android.app.shortcuts" meta-data) gives it.
     */
    Activity shortcut(String id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo launcher = app.getPackageManager().getActivityInfo(
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), android.content.pm.PackageManager.GET_META_DATA);
        int shortcuts = launcher.metaData.getInt("android.app.shortcuts");
        String androidNs = "http://schemas.android.com/apk/res/android";
        android.content.res.XmlResourceParser xml = app.getResources().getXml(shortcuts);
        boolean inShortcut = false;
        for (int event = xml.next(); event != android.content.res.XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            if (event == android.content.res.XmlResourceParser.START_TAG && xml.getName().equals("shortcut")) {
                String shortcutId = xml.getAttributeValue(androidNs, "shortcutId");
                inShortcut = id.equals(shortcutId);
            } else if (inShortcut && event == android.content.res.XmlResourceParser.START_TAG && xml.getName().equals("intent")) {
                Intent intent = new Intent(xml.getAttributeValue(androidNs, "action"));
                String data = xml.getAttributeValue(androidNs, "data");
                if (data != null) {
                    intent.setData(Uri.parse(data));
                }
                intent.setClassName(xml.getAttributeValue(androidNs, "targetPackage"), xml.getAttributeValue(androidNs, "targetClass"));
                return start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), -1);
            }
        }
        throw new IllegalArgumentException("the app has no shortcut " + id);
    }
}
