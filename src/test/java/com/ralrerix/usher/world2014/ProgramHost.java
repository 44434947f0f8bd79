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
        /** The intent that started it, as its caller made it. */
        Intent asked;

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
        // RxJava's schedulers are the process's too: their threads, and the timers queued on them, end with it
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        clearJobIntentServiceEnqueuers();
        // AltBeacon's manager ends with the process too, with its notifiers and monitored regions
        for (Class<?> single : new Class<?>[] {org.altbeacon.beacon.BeaconManager.class, org.altbeacon.beacon.service.MonitoringStatus.class}) {
            try {
                java.lang.reflect.Field instance = single.getDeclaredField("sInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        timber.log.Timber.uprootAll();
        // so is Glide, with the app's HTTP client that its module registered
        com.bumptech.glide.Glide.tearDown();
        // and Play services' client manager, with its handler thread and the availability it found
        try {
            Class<?> managers = Class.forName("com.google.android.gms.common.api.internal.GoogleApiManager");
            java.lang.reflect.Field instance = managers.getDeclaredField("zaic");
            instance.setAccessible(true);
            Object manager = instance.get(null);
            if (manager != null) {
                java.lang.reflect.Method handler = managers.getDeclaredMethod("zaa", managers);
                handler.setAccessible(true);
                ((android.os.Handler) handler.invoke(null, manager)).getLooper().quitSafely();
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
            if (!stack.isEmpty() && translucent(intent)) {
                stack.peek().controller.pause(); // still seen beneath a translucent activity
            } else if (!stack.isEmpty()) {
                stack.peek().controller.pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(new Entry(controller, requestCode));
            stack.peek().asked = new Intent(intent);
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

    /** Turns the device: the top activity is recreated from the state it saved, as on a rotation. */
    Activity rotate() {
        return stack.peek().controller.recreate().get();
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
            startServices();
            stopServices();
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
        } else if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
            sendOut(next.intent);
        } else if (top.isFinishing()) {
            Entry done = stack.pop();
            Intent data = shadow.getResultIntent();
            int resultCode = shadow.getResultCode();
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity caller = top();
                if (done.requestCode >= 0) {
                    // the request as the caller made it: its class, and its action where it gave one (Google sign-in's)
                    Intent asked = done.asked.getAction() == null ? new Intent(caller, done.controller.get().getClass()) : done.asked;
                    shadowOf(caller).receiveResult(asked, resultCode, data);
                }
                if (translucent(done.controller.getIntent())) {
                    stack.peek().controller.resume();
                } else {
                    stack.peek().controller.restart().resume();
                }
            }
        }
    }

    /** Whether the activity this intent starts has a translucent window (its manifest theme), so the one beneath stays started. */
    private static boolean translucent(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            android.content.res.Resources.Theme theme = app.getResources().newTheme();
            theme.applyStyle(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).getThemeResource(), true);
            android.content.res.TypedArray window = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            try {
                return window.getBoolean(0, false);
            } finally {
                window.recycle();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The intents the app sent to other apps (browser, dialer, mail, settings, Bluetooth...), in order; nothing answers them. */
    final List<Intent> sentOut = new ArrayList<>();

    /** Prints and keeps an intent to another app as the screen would show it: its action, data, type and extras. */
    void sendOut(Intent intent) {
        sentOut.add(intent);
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
            // a label on a clickable row or card: the touch reaches the row
            button = clickable(find(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText())), false);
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

    // ---- Scanner and access: the camera, the permission dialog, NFC, Bluetooth and other apps

    private ShadowActivity.PermissionsRequest answeredPermission;

    /**
     * The system's permission dialog: answers the shown activity's last permission request with
     * "allow", "deny" (asked again later) or "never" (denied, don't ask again); false when none waits.
     */
    boolean answerPermission(String answer) {
        Activity top = top();
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answeredPermission) {
            return false;
        }
        answeredPermission = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (answer.equals("allow")) {
                shadowOf(top.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(top.getApplication()).denyPermissions(permission);
                shadowOf(top.getPackageManager()).setShouldShowRequestPermissionRationale(permission, answer.equals("deny"));
            }
            results[i] = answer.equals("allow") ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }

    /**
     * The camera: shows TEXT as a QR code to the shown scanner, as the next preview frame of the
     * camera its scanner view opened (the display gives the preview its surface first); false when
     * no scanner view shows or its camera is not open.
     */
    boolean scan(String text) {
        Activity top = top();
        if (!(top instanceof FragmentActivity)) {
            return false;
        }
        app.badge.scanner.ScannerFragment scanner = scannerOf(((FragmentActivity) top).getSupportFragmentManager().getFragments());
        if (scanner == null || scanner.scannerView == null || !scanner.isResumed()) {
            return false;
        }
        android.hardware.Camera camera;
        try {
            java.lang.reflect.Field field = me.dm7.barcodescanner.core.BarcodeScannerView.class.getDeclaredField("camera");
            field.setAccessible(true);
            camera = (android.hardware.Camera) field.get(scanner.scannerView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (camera == null) {
            return false;
        }
        if (!shadowOf(camera).isPreviewing()) {
            for (int i = 0; i < scanner.scannerView.getChildCount(); i++) {
                if (scanner.scannerView.getChildAt(i) instanceof android.view.SurfaceView) {
                    android.view.SurfaceView preview = (android.view.SurfaceView) scanner.scannerView.getChildAt(i);
                    for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
                        callback.surfaceCreated(preview.getHolder());
                    }
                }
            }
        }
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }

    private static app.badge.scanner.ScannerFragment scannerOf(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof app.badge.scanner.ScannerFragment) {
                return (app.badge.scanner.ScannerFragment) fragment;
            }
            app.badge.scanner.ScannerFragment child = fragment.isAdded() ? scannerOf(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A camera frame (NV21) of this size that shows TEXT as a QR code on white. */
    static byte[] frame(String text, int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        try {
            int side = Math.min(width, height) * 3 / 4;
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
            int left = (width - code.getWidth()) / 2;
            int topRow = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        frame[(topRow + y) * width + left + x] = 0;
                    }
                }
            }
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        return frame;
    }

    /**
     * An NFC tag held to the device: the system hands its NDEF message (one text/plain record of
     * TEXT) to the activity whose filter takes NDEF_DISCOVERED.
     */
    Activity nfc(String text) {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        android.nfc.NdefMessage message = new android.nfc.NdefMessage(android.nfc.NdefRecord.createMime("text/plain", text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        Intent intent = new Intent(android.nfc.NfcAdapter.ACTION_NDEF_DISCOVERED).setType("text/plain")
                .putExtra(android.nfc.NfcAdapter.EXTRA_NDEF_MESSAGES, new android.os.Parcelable[] {message});
        ActivityInfo target = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        return start(intent.setClassName(target.packageName, target.name), -1);
    }

    /**
     * The system's "turn on Bluetooth?" dialog, answered yes: turns the adapter on, broadcasts its new
     * state and returns OK to the activity that asked (the last intent it sent with REQUEST_ENABLE); false when none asked.
     */
    boolean turnOnBluetooth() {
        for (int i = sentOut.size() - 1; i >= 0; i--) {
            if (android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(sentOut.get(i).getAction())) {
                Intent asked = sentOut.remove(i);
                shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                // the system tells the apps that listen that the adapter is on
                top().getApplication().sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                        .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_ON));
                shadowOf(Looper.getMainLooper()).idle();
                shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, null);
                shadowOf(Looper.getMainLooper()).idle();
                step();
                return true;
            }
        }
        return false;
    }

    /** Picks the item with this title from the shown screen's toolbar menu, as a user does from its overflow; false when none shows. */
    boolean menu(String title) {
        top().invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = find(view -> view instanceof androidx.appcompat.widget.Toolbar);
        if (bar == null) {
            return false;
        }
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) bar).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.isEnabled() && title.contentEquals(item.getTitle())) {
                menu.performIdentifierAction(item.getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                step();
                return true;
            }
        }
        return false;
    }

    /**
     * The launcher's "add a shortcut": runs the app's CREATE_SHORTCUT activity, prints the shortcut
     * it returns (name and intent), then opens that intent as a tap on the shortcut does.
     */
    Activity shortcut() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setPackage(app.getPackageName());
        ActivityInfo maker = app.getPackageManager().resolveActivity(create, 0).activityInfo;
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(maker.name).asSubclass(Activity.class), create.setClassName(maker.packageName, maker.name));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = controller.setup().get();
        Intent result = shadowOf(activity).getResultIntent();
        controller.pause().stop().destroy();
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        System.out.println("-> shortcut \"" + result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) + "\": " + shortcut.getAction());
        ActivityInfo target = app.getPackageManager().resolveActivity(new Intent(shortcut).setPackage(app.getPackageName()), 0).activityInfo;
        return start(new Intent(shortcut).setClassName(target.packageName, target.name), -1);
    }

    /** The device has booted: the system hands BOOT_COMPLETED to the receivers whose filter takes it. */
    void boot() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The system's sync manager syncs the app's account: it binds the service whose filter takes
     * android.content.SyncAdapter, reads the authority its sync_adapter meta-data names and starts a
     * sync of the account; the result it is told when the sync ends.
     */
    android.content.SyncResult sync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        android.content.pm.ServiceInfo service = app.getPackageManager().resolveService(bind, android.content.pm.PackageManager.GET_META_DATA).serviceInfo;
        android.content.res.XmlResourceParser adapter = service.loadXmlMetaData(app.getPackageManager(), "android.content.SyncAdapter");
        while (adapter.next() != android.content.res.XmlResourceParser.START_TAG) {
            // to the sync-adapter element
        }
        String authority = adapter.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority");
        String accountType = adapter.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
        android.os.IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(android.app.Service.class), bind).create().get().onBind(bind);
        android.content.SyncResult[] finished = new android.content.SyncResult[1];
        org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID); // adapters take syncs from the system only
        android.content.ISyncAdapter.Stub.asInterface(binder).startSync(new android.content.ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(android.content.SyncResult result) {
                finished[0] = result;
            }
        }, authority, android.accounts.AccountManager.get(app).getAccountsByType(accountType)[0], new android.os.Bundle());
        org.robolectric.shadows.ShadowBinder.reset();
        runUntil(() -> finished[0] != null);
        return finished[0];
    }

    /**
     * The system's account settings put a request to the app's authenticator, the service whose
     * filter takes android.accounts.AccountAuthenticator, as the account manager does (it holds
     * ACCOUNT_MANAGER, which the authenticator checks): "add" adds an account of its type, "remove"
     * asks whether the app's account may be removed. The authenticator's answer.
     */
    android.os.Bundle askAuthenticator(String request) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
        android.content.pm.ServiceInfo service = app.getPackageManager().resolveService(bind, android.content.pm.PackageManager.GET_META_DATA).serviceInfo;
        android.content.res.XmlResourceParser authenticator = service.loadXmlMetaData(app.getPackageManager(), "android.accounts.AccountAuthenticator");
        while (authenticator.next() != android.content.res.XmlResourceParser.START_TAG) {
            // to the account-authenticator element
        }
        String accountType = authenticator.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
        android.os.IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(android.app.Service.class), bind).create().get().onBind(bind);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCOUNT_MANAGER);
        android.os.Bundle[] answer = new android.os.Bundle[1];
        android.accounts.IAccountAuthenticatorResponse response = new android.accounts.IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(android.os.Bundle result) {
                answer[0] = result;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                answer[0] = new android.os.Bundle();
                answer[0].putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, message);
            }
        };
        android.accounts.IAccountAuthenticator accounts = android.accounts.IAccountAuthenticator.Stub.asInterface(binder);
        if (request.equals("add")) {
            accounts.addAccount(response, accountType, null, null, new android.os.Bundle());
        } else {
            accounts.getAccountRemovalAllowed(response, android.accounts.AccountManager.get(app).getAccountsByType(accountType)[0]);
        }
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCOUNT_MANAGER);
        return answer[0];
    }

    /** The user adds an account of the app's type in the system's settings: what the app's answer opens. */
    Activity addAccount() throws Exception {
        Intent next = askAuthenticator("add").getParcelable(android.accounts.AccountManager.KEY_INTENT);
        return start(next, -1);
    }

    // The launcher as the host of the app's home-screen widgets.

    /** The widgets on the home screen by id; their list rows come from the app's android.widget.RemoteViewsService. */
    private final java.util.Map<Integer, android.widget.RemoteViewsService.RemoteViewsFactory> widgets = new java.util.LinkedHashMap<>();

    /**
     * Adds a widget of this provider (its class name, or the simple name) to the home screen as a
     * launcher does: binds a new id to the provider of the manifest and sends it APPWIDGET_UPDATE.
     */
    int addWidget(String provider) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo found = null;
        for (ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_RECEIVERS | android.content.pm.PackageManager.GET_META_DATA).receivers) {
            if ((receiver.name.equals(provider) || receiver.name.endsWith("." + provider))
                    && receiver.metaData != null && receiver.metaData.containsKey(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                found = receiver;
            }
        }
        if (found == null) {
            throw new AssertionError("no widget provider " + provider + " in the manifest");
        }
        android.content.ComponentName component = new android.content.ComponentName(found.packageName, found.name);
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = component;
        shadowOf(manager).addInstalledProvider(info);
        int id = 1;
        while (widgets.containsKey(id)) {
            id++;
        }
        shadowOf(manager).bindAppWidgetId(id, component);
        if (configure(found, id)) {
            return id;
        }
        widgets.put(id, null);
        app.sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /**
     * The view the launcher shows for this widget, as the app last updated it, with the rows of
     * its lists laid out.
     */
    View widgetView(int id) throws Exception {
        View view = shadowOf(android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        if (view != null && fillLists(id, view)) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        return view;
    }

    /**
     * Gives each list of a widget the rows that the app's RemoteViewsService makes (the service of
     * the manifest that only the widget host may bind), as a launcher does; whether it has a list.
     */
    private boolean fillLists(int id, View view) throws Exception {
        if (view instanceof android.widget.AdapterView) {
            android.widget.RemoteViewsService.RemoteViewsFactory factory = factory(id);
            factory.onDataSetChanged();
            List<View> rows = new ArrayList<>();
            for (int i = 0; i < factory.getCount(); i++) {
                android.widget.RemoteViews row = factory.getViewAt(i);
                row.addFlags(android.widget.RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                rows.add(row.apply(view.getContext(), (ViewGroup) view));
            }
            ((android.widget.AdapterView<android.widget.Adapter>) view).setAdapter(new android.widget.BaseAdapter() {
                @Override
                public int getCount() {
                    return rows.size();
                }

                @Override
                public Object getItem(int position) {
                    return rows.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return rows.get(position);
                }
            });
            return true;
        }
        boolean lists = false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lists |= fillLists(id, group.getChildAt(i));
            }
        }
        return lists;
    }

    private android.widget.RemoteViewsService.RemoteViewsFactory factory(int id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.widget.RemoteViewsService.RemoteViewsFactory factory = widgets.get(id);
        if (factory == null) {
            for (android.content.pm.ServiceInfo service : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_SERVICES).services) {
                if ("android.permission.BIND_REMOTEVIEWS".equals(service.permission)) {
                    Intent intent = new Intent().setClassName(service.packageName, service.name);
                    android.widget.RemoteViewsService bound = Robolectric.buildService(
                            Class.forName(service.name).asSubclass(android.widget.RemoteViewsService.class), intent).create().get();
                    factory = bound.onGetViewFactory(intent);
                    factory.onCreate();
                    widgets.put(id, factory);
                }
            }
        }
        return factory;
    }

    /** Runs the app until the home screen's widgets show every one of these texts; fails after 20 seconds. */
    void waitForWidget(String... texts) throws Exception {
        boolean shown = runUntil(() -> {
            try {
                String widgets = widgetScreen();
                for (String text : texts) {
                    if (!widgets.contains(text)) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        if (!shown) {
            throw new AssertionError("waited for the widgets showing " + Arrays.toString(texts) + ", saw " + widgetScreen());
        }
    }

    /** What the home screen's widgets show: their texts, [buttons] and images' descriptions. */
    String widgetScreen() throws Exception {
        configured();
        StringBuilder out = new StringBuilder();
        for (int id : widgets.keySet()) {
            View view = widgetView(id);
            out.append("\n== widget ").append(id);
            if (view != null) {
                widgetTexts(view, out);
            }
        }
        return out.toString();
    }

    private static void widgetTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            out.append("\n  ").append(view instanceof Button || view.isClickable() ? "[" + text + "]" : text);
        } else if (view.isClickable() && view.getId() != View.NO_ID && !(view instanceof android.widget.AdapterView)) {
            out.append("\n  [").append(view.getResources().getResourceEntryName(view.getId())).append("]");
        } else if (view instanceof android.widget.ImageView && view.getContentDescription() != null) {
            out.append("\n  <").append(view.getContentDescription()).append(">");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                widgetTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the shown widget view with this text (or the id name of an image button), as a user on
     * the home screen does: the launcher sends the intent it carries. False when no widget shows it.
     */
    boolean tapWidget(String text) throws Exception {
        configured();
        for (int id : widgets.keySet()) {
            View view = widgetView(id);
            View button = view == null ? null : findWidgetView(view, text);
            if (button != null) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    private static View findWidgetView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.isClickable() && (view instanceof TextView ? text.contentEquals(((TextView) view).getText())
                : view.getId() != View.NO_ID && text.equals(view.getResources().getResourceEntryName(view.getId())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findWidgetView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Firebase as the host that delivers the badge server's pushes, and the system that starts services.

    /**
     * Delivers the oldest push the badge server queued (stubs.badgeserver.PushHandler) as Firebase
     * does: the app's service of the manifest for com.google.firebase.MESSAGING_EVENT gets a
     * RemoteMessage with the push's data, its message id and sent time. False when none is queued.
     */
    boolean push() throws Exception {
        com.google.gson.JsonObject data = nextPush();
        if (data == null) {
            return false;
        }
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("from", "badge-server");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : data.entrySet()) {
            if (field.getKey().equals("google.sent_time")) {
                extras.putLong(field.getKey(), field.getValue().getAsLong());
            } else {
                extras.putString(field.getKey(), field.getValue().getAsString());
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        android.content.pm.ServiceInfo listener = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo;
        com.google.firebase.messaging.FirebaseMessagingService service = Robolectric.buildService(
                Class.forName(listener.name).asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class),
                event.setClassName(listener.packageName, listener.name)).create().get();
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(extras));
        return true;
    }

    /** Takes the oldest push the badge server queued (stubs.badgeserver.PushHandler): its data; null when none is queued. */
    private static com.google.gson.JsonObject nextPush() throws java.io.IOException {
        java.nio.file.Path[] queued = java.nio.file.Files.list(stubs.badgeserver.PushHandler.QUEUE).sorted()
                .toArray(java.nio.file.Path[]::new);
        if (queued.length == 0) {
            return null;
        }
        com.google.gson.JsonObject data = com.google.gson.JsonParser
                .parseString(new String(java.nio.file.Files.readAllBytes(queued[0]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        java.nio.file.Files.delete(queued[0]);
        return data;
    }

    /** The notifications the app has posted: title, text and [actions]. */
    String notificationScreen() {
        StringBuilder out = new StringBuilder();
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
            out.append("\n== notification: ").append(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                    .append("\n  ").append(notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            if (notification.actions != null) {
                for (android.app.Notification.Action action : notification.actions) {
                    out.append("\n  [").append(action.title).append("]");
                }
            }
            if (notification.contentView != null) {
                // the notification's own view
                out.append(("\n" + visibleTexts(notification.contentView.apply(RuntimeEnvironment.getApplication(), null))).replace("\n", "\n  "));
            }
        }
        return out.toString();
    }

    /**
     * Taps a posted notification as a user does in the shade: its action with this title, else the
     * notification whose title or text this is (its body; an auto-cancel one then goes); the system
     * sends the PendingIntent that it carries. False when no notification shows it.
     */
    boolean notification(String text) throws android.app.PendingIntent.CanceledException {
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            android.app.Notification notification = posted.getNotification();
            if (notification.actions != null) {
                for (android.app.Notification.Action action : notification.actions) {
                    if (text.contentEquals(action.title)) {
                        action.actionIntent.send();
                        shadowOf(Looper.getMainLooper()).idle();
                        return true;
                    }
                }
            }
            if (text.contentEquals(String.valueOf(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    || text.contentEquals(String.valueOf(notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                if ((notification.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                notification.contentIntent.send();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            // a button of the notification's own view
            View button = notification.contentView == null ? null
                    : findWidgetView(notification.contentView.apply(RuntimeEnvironment.getApplication(), null), text);
            if (button != null && button.performClick()) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** Starts the services the app asked for (startService), as the system does. */
    private void startServices() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() == null) {
                // another app's service (Play services' own, say), whose process doesn't run here
                continue;
            }
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> running = running(started.getComponent().getClassName());
            if (running != null) {
                // a running service that hasn't stopped itself gets the start, as the system hands it on
                running.withIntent(started).startCommand(0, 1);
                continue;
            }
            try {
                services.add(Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), started).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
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

    /** The user lets the app use the device's location (the permission the app asks for). */
    void allowLocation() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Play services' geofencing: the device enters or leaves the region registered under requestId, and
     * Play services sends the app's geofence receiver the transition as GeofencingEvent reads it. The
     * system's job scheduler then runs the work the receiver enqueued.
     */
    void geofence(String transition, String requestId) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.google.android.gms.location.Geofence region = new com.google.android.gms.location.Geofence.Builder()
                .setRequestId(requestId).setTransitionTypes(3).setCircularRegion(0, 0, 100).setExpirationDuration(-1L).build();
        java.util.ArrayList<byte[]> regions = new java.util.ArrayList<>();
        regions.add(com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToBytes(
                (com.google.android.gms.common.internal.safeparcel.SafeParcelable) region));
        Intent intent = new Intent(app, com.ralrerix.usher.UsherInternalGeofenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition.equals("enter") ? 1 : 2)
                .putExtra("com.google.android.location.intent.extra.geofence_list", regions);
        app.sendBroadcast(intent);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.job.JobScheduler jobs = (android.app.job.JobScheduler) app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        if (jobs.getAllPendingJobs().isEmpty()) {
            throw new IllegalStateException("the geofence receiver enqueued no work");
        }
        com.ralrerix.usher.UsherInternalRegionEventMonitoringJobIntentService service =
                org.robolectric.Robolectric.buildService(com.ralrerix.usher.UsherInternalRegionEventMonitoringJobIntentService.class).create().get();
        service.onHandleWork(intent);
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

    // The launcher opens a widget provider's configure activity before it adds the widget.

    /** Widgets whose provider's configure activity is open, by id, with that activity and the provider. */
    private final java.util.Map<Integer, Object[]> configuring = new java.util.LinkedHashMap<>();

    /**
     * Opens the configure activity that the provider's widget info names, if any, with the new
     * widget's id (the launcher's ACTION_APPWIDGET_CONFIGURE); whether it did.
     */
    private boolean configure(ActivityInfo provider, int id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String configure = null;
        try (android.content.res.XmlResourceParser info = app.getResources().getXml(
                provider.metaData.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))) {
            for (int event = info.next(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = info.next()) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG && "appwidget-provider".equals(info.getName())) {
                    configure = info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
                }
            }
        }
        if (configure == null) {
            return false;
        }
        Activity activity = start(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(provider.packageName, configure)
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, id), -1);
        configuring.put(id, new Object[] {activity, new android.content.ComponentName(provider.packageName, provider.name)});
        return true;
    }

    /**
     * A closed configure activity's answer, as the launcher takes it: OK adds the widget, anything
     * else deletes its id (the provider hears APPWIDGET_DELETED).
     */
    private void configured() {
        for (java.util.Iterator<java.util.Map.Entry<Integer, Object[]>> open = configuring.entrySet().iterator(); open.hasNext(); ) {
            java.util.Map.Entry<Integer, Object[]> entry = open.next();
            Activity activity = (Activity) entry.getValue()[0];
            if (activity.isFinishing() || activity.isDestroyed()) {
                open.remove();
                if (shadowOf(activity).getResultCode() == Activity.RESULT_OK) {
                    widgets.put(entry.getKey(), null);
                } else {
                    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DELETED)
                            .setComponent((android.content.ComponentName) entry.getValue()[1])
                            .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, entry.getKey()));
                }
            }
        }
    }

    /**
     * The launcher starts again: it shows no widget views until each provider, sent
     * APPWIDGET_UPDATE with the ids of its widgets, draws them again.
     */
    void restartLauncher() {
        configured();
        Application app = RuntimeEnvironment.getApplication();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        java.util.Map<android.content.ComponentName, List<Integer>> providers = new java.util.LinkedHashMap<>();
        for (int id : widgets.keySet()) {
            android.content.ComponentName provider = manager.getAppWidgetInfo(id).provider;
            shadowOf(manager).bindAppWidgetId(id, provider);
            providers.computeIfAbsent(provider, name -> new ArrayList<>()).add(id);
        }
        for (java.util.Map.Entry<android.content.ComponentName, List<Integer>> provider : providers.entrySet()) {
            app.sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider.getKey())
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, provider.getValue().stream().mapToInt(Integer::intValue).toArray()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- Beacons: the Bluetooth switch and the beacons the device sees

    /** The user switches Bluetooth on or off (quick settings): the adapter changes and the system broadcasts its new state. */
    void switchBluetooth(boolean on) {
        // the device's Bluetooth is Bluetooth LE, which AltBeacon's monitoring asks for
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE,
                        on ? android.bluetooth.BluetoothAdapter.STATE_ON : android.bluetooth.BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * GCM delivers the oldest push that the badge server stand-in queued, as GCM does: the service of
     * the app's manifest that takes com.google.android.c2dm.intent.RECEIVE gets the push's data as
     * its extras, with the sender and the sent time. False when none is queued.
     */
    boolean gcm() throws Exception {
        com.google.gson.JsonObject data = nextPush();
        if (data == null) {
            return false;
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("from", "badge-server");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : data.entrySet()) {
            if (field.getKey().equals("google.sent_time")) {
                received.putExtra(field.getKey(), field.getValue().getAsLong());
            } else {
                received.putExtra(field.getKey(), field.getValue().getAsString());
            }
        }
        android.content.pm.ServiceInfo listener = app.getPackageManager().queryIntentServices(received, 0).get(0).serviceInfo;
        Robolectric.buildService(Class.forName(listener.name).asSubclass(android.app.Service.class),
                received.setClassName(listener.packageName, listener.name)).create().startCommand(0, 1);
        return true;
    }

    private static Object resolver;

    /**
     * The network's resolver answers the NTP pool's names with this machine, where the NTP stand-in
     * runs (here), or answers as before (not here). The names come from stubs/ntp/hosts, read as
     * Java reads its jdk.net.hosts.file; the JDK reads that property once, at its start, so the
     * host swaps the JVM's resolver and forgets the addresses it had looked up.
     */
    static void ntpPoolHere(boolean here) throws ReflectiveOperationException {
        namesHere(here, "stubs/ntp/hosts");
    }

    /** The network's resolver answers the names of this hosts file (here), or answers as before (not here). */
    static void namesHere(boolean here, String hosts) throws ReflectiveOperationException {
        java.lang.reflect.Field nameService = java.net.InetAddress.class.getDeclaredField("nameService");
        nameService.setAccessible(true);
        if (here) {
            resolver = nameService.get(null);
            java.lang.reflect.Constructor<?> hostsFile = Class.forName("java.net.InetAddress$HostsFileNameService").getDeclaredConstructor(String.class);
            hostsFile.setAccessible(true);
            nameService.set(null, hostsFile.newInstance(new java.io.File(hosts).getAbsolutePath()));
        } else if (resolver != null) {
            nameService.set(null, resolver);
        }
        java.lang.reflect.Field cache = java.net.InetAddress.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
    /**
     * The system's job scheduler runs the app's pending job services, their constraints met (a
     * network is there), as it does; the services it ran, each once its job said it finished.
     */
    List<android.app.job.JobService> runJobs() throws Exception {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        List<android.app.job.JobService> ran = new ArrayList<>();
        for (android.app.job.JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> type = Class.forName(job.getService().getClassName());
            if (android.app.job.JobService.class.isAssignableFrom(type)) {
                android.app.job.JobService service = Robolectric.buildService(type.asSubclass(android.app.job.JobService.class)).create().get();
                scheduler.cancel(job.getId());
                if (service.onStartJob(null)) { // the job goes on in the background until it says it finished
                    org.robolectric.shadows.ShadowJobService shadow = org.robolectric.shadow.api.Shadow.extract(service);
                    runUntil(shadow::getIsJobFinished);
                }
                ran.add(service);
            }
        }
        return ran;
    }
    /** The device's location hardware has a fix at LAT,LON: the system's location manager reports it to its listeners and keeps it as the last one. */
    void location(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
    /**
     * A process's JobIntentService keeps one work enqueuer per service, bound to that process's job
     * scheduler; a new process starts without them.
     */
    static void clearJobIntentServiceEnqueuers() {
        try {
            java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Badges and inbox, the rest: dragging a list's row by its handle

    /**
     * Drags the shown list's row that holds this text by its drag handle (the view of the row that
     * listens to touches), as a user does: presses the handle, moves the finger by this many rows
     * (down when positive) and lifts it once the list settled. False when no row shows the text.
     */
    boolean drag(String text, int rows) throws InterruptedException {
        View row = find(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        View handle = row == null ? null : find(row, view -> {
            Object listeners = org.robolectric.util.ReflectionHelpers.getField(view, "mListenerInfo");
            return listeners != null && org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
        });
        if (handle == null) {
            return false;
        }
        ViewGroup list = (ViewGroup) row.getParent();
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        float distance = rows * row.getHeight() + Math.signum(rows) * row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            run(50);
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
        }
        run(200);
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + distance, 0));
        run(500);
        return true;
    }

    /**
     * Scrolls the shown list (or other scrolling view) down, as a user's swipes do, until a row with
     * this text shows on the screen; false when none shows once it can scroll no further.
     */
    boolean scroll(String text) {
        for (int swipe = 0; swipe < 100; swipe++) {
            if (find(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(new Rect())) != null) {
                return true;
            }
            View list = find(view -> view.canScrollVertically(1) && (view instanceof androidx.recyclerview.widget.RecyclerView
                    || view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView || view instanceof android.widget.AbsListView));
            if (list == null) {
                return false;
            }
            int by = Math.max(1, list.getHeight() / 2);
            if (list instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) list).scrollListBy(by);
            } else {
                list.scrollBy(0, by);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** The app's process ends and starts again, as the system restarts it: the application's onCreate runs anew. */
    static void newProcess() throws InterruptedException {
        endProcess();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * The image picker, another app, hands back this file as the image the user picked, to the screen that
     * asked for one (the last intent sent out); false when none was sent.
     */
    boolean pick(java.io.File picked) {
        if (sentOut.isEmpty() || top() == null) {
            return false;
        }
        shadowOf(top()).receiveResult(sentOut.get(sentOut.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        step();
        return true;
    }

    /**
     * The device has Google Play services and the Play Store, as a phone with them does: both
     * installed, at Play services' version, and signed with Google's certificate, the one
     * play-services-basement checks them against.
     */
    void playServices() throws ReflectiveOperationException {
        java.lang.reflect.Field certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        certificates.setAccessible(true);
        java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        bytes.setAccessible(true);
        android.content.pm.Signature google = new android.content.pm.Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = name;
            info.versionCode = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new android.content.pm.Signature[] {google};
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /**
     * GCM refreshes the app's instance ID token, as Play services does: the service of the app's
     * manifest that takes com.google.android.gms.iid.InstanceID is started with it.
     */
    void tokenRefresh() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.google.android.gms.iid.InstanceID").setPackage(app.getPackageName());
        android.content.pm.ServiceInfo listener = app.getPackageManager().queryIntentServices(refresh, 0).get(0).serviceInfo;
        Robolectric.buildService(Class.forName(listener.name).asSubclass(android.app.Service.class),
                refresh.setClassName(listener.packageName, listener.name)).create().startCommand(0, 1);
    }

    /** The services the system runs: a second start reaches the running one, a stopped one ends. */
    final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new ArrayList<>();

    private org.robolectric.android.controller.ServiceController<? extends android.app.Service> running(String name) {
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> service : services) {
            if (service.get().getClass().getName().equals(name) && !shadowOf(service.get()).isStoppedBySelf()) {
                return service;
            }
        }
        return null;
    }

    /**
     * Ends each service another part of the app stopped (stopService), as the system does: its foreground
     * notification goes and it is destroyed.
     */
    private void stopServices() {
        Intent stopped;
        while ((stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            String name = stopped.getComponent() == null ? "" : stopped.getComponent().getClassName();
            services.removeIf(service -> {
                if (!service.get().getClass().getName().equals(name)) {
                    return false;
                }
                service.get().stopForeground(true);
                service.destroy();
                return true;
            });
        }
    }

    /**
     * The user turns the device's location on or off: its providers go on or off, and the system
     * tells the apps (PROVIDERS_CHANGED).
     */
    void switchLocation(boolean on) {
        android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, on);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Google Drive's API answers from this machine: the Drive stand-in (stubs.drive.DriveServer)
     * runs as a process of its own on the loopback address, port 443, keeping each account's files in
     * target/drive; the network's resolver points www.googleapis.com at it (stubs/drive/hosts) and the
     * device trusts its CA for https, as it trusts Google's. The stand-in's process, to end it.
     */
    static Process driveHere() throws Exception {
        if (drive != null && drive.isAlive()) {
            trustDrive();
            return drive;
        }
        Process process = new ProcessBuilder(new java.io.File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "stubs.drive.DriveServer", "443", "target/drive").redirectErrorStream(true).start();
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream(), java.nio.charset.StandardCharsets.UTF_8));
        String trustStore = null;
        for (String line; trustStore == null && (line = out.readLine()) != null; ) {
            System.out.println("[drive] " + line);
            if (line.startsWith(stubs.drive.DriveServer.PRINTS_TRUST_STORE)) {
                trustStore = line.substring(stubs.drive.DriveServer.PRINTS_TRUST_STORE.length()).split(" \\(password ")[0];
            }
        }
        if (trustStore == null) {
            throw new IllegalStateException("the Drive stand-in did not start");
        }
        Thread log = new Thread(() -> out.lines().forEach(line -> System.out.println("[drive] " + line)));
        log.setDaemon(true);
        log.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        drive = process;
        trustDrive();
        return process;
    }

    private static Process drive;

    /** The Drive stand-in stops and Google's API name resolves as before. */
    static void driveGone() throws ReflectiveOperationException {
        if (drive != null) {
            drive.destroy();
            drive = null;
        }
        namesHere(false, null);
    }

    /** The device trusts the Drive stand-in's CA for https (through the TLS provider the device has) and resolves Google's API name to it. */
    private static void trustDrive() throws Exception {
        java.security.KeyStore trust = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream("target/drive-trust.p12")) {
            trust.load(in, stubs.drive.DriveServer.TRUST_STORE_PASSWORD.toCharArray());
        }
        javax.net.ssl.TrustManagerFactory trustManagers = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trust);
        // the TLS of an Android device, Conscrypt (the JDK's own fails beside the Conscrypt provider Robolectric installs)
        javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS", new org.conscrypt.OpenSSLProvider());
        ssl.init(null, trustManagers.getTrustManagers(), null);
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        namesHere(true, "stubs/drive/hosts");
    }

    /**
     * Google Play services' sign-in answers the sign-in screen of play-services-auth (SignInHubActivity)
     * as its account picker does: with this one Google account picked, or, for "cancel", with the
     * user's cancel (status 12501). False until that screen has asked for it.
     */
    boolean signIn(String account) {
        Activity top = top();
        if (top == null || !top.getClass().getName().equals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
                || sentOut.isEmpty() || !"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(sentOut.get(sentOut.size() - 1).getAction())) {
            return false;
        }
        Intent asked = sentOut.get(sentOut.size() - 1);
        if (account.equals("cancel")) {
            shadowOf(top).receiveResult(asked, Activity.RESULT_CANCELED, new Intent().putExtra("errorCode", 12501));
        } else {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("id", Integer.toString(account.hashCode() & 0x7fffffff));
            json.addProperty("email", account);
            json.addProperty("displayName", account.substring(0, account.indexOf('@')));
            json.addProperty("expirationTime", Long.toString(System.currentTimeMillis() / 1000 + 3600));
            json.addProperty("obfuscatedIdentifier", Integer.toString(account.hashCode() & 0x7fffffff));
            com.google.gson.JsonArray scopes = new com.google.gson.JsonArray();
            scopes.add("email");
            scopes.add("https://www.googleapis.com/auth/drive.appdata");
            json.add("grantedScopes", scopes);
            // the picked account as Play services parcels it: GoogleSignInAccount from its JSON, in a SignInAccount
            try {
                Object picked = com.google.android.gms.auth.api.signin.GoogleSignInAccount.class.getMethod("zaa", String.class).invoke(null, json.toString());
                java.lang.reflect.Constructor<com.google.android.gms.auth.api.signin.SignInAccount> signInAccount =
                        com.google.android.gms.auth.api.signin.SignInAccount.class.getDeclaredConstructor(String.class, com.google.android.gms.auth.api.signin.GoogleSignInAccount.class, String.class);
                signInAccount.setAccessible(true);
                shadowOf(top).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("signInAccount", signInAccount.newInstance(account, picked, json.get("id").getAsString())));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * The user clears the app's data in the system's settings (or installs it anew): its process ends, and
     * its preferences, databases, files and accounts are gone; the next start is a first run.
     */
    void freshStart() throws InterruptedException {
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
        endProcess();
        Application app = RuntimeEnvironment.getApplication();
        java.io.File prefs = new java.io.File(app.getDataDir(), "shared_prefs");
        for (String name : prefs.list() == null ? new String[0] : prefs.list()) {
            app.getSharedPreferences(name.replaceAll("\\.xml$", ""), 0).edit().clear().commit();
        }
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        android.accounts.AccountManager accounts = android.accounts.AccountManager.get(app);
        for (android.accounts.Account account : accounts.getAccounts()) {
            accounts.removeAccountExplicitly(account);
        }
        for (java.io.File dir : new java.io.File[] {app.getFilesDir(), app.getCacheDir()}) {
            for (java.io.File file : dir.listFiles() == null ? new java.io.File[0] : dir.listFiles()) {
                file.delete();
            }
        }
        app.onCreate();
    }

    /**
     * The device enters (or leaves) the region of the beacon MAJOR, MINOR that the app monitors: AltBeacon's
     * monitor notifiers get the region, as its scan does on a device. False while no monitored
     * region has these ids.
     */
    boolean beacon(boolean enter, int major, int minor) {
        org.altbeacon.beacon.BeaconManager manager = org.altbeacon.beacon.BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication());
        for (org.altbeacon.beacon.Region region : manager.getMonitoredRegions()) {
            if (region.getId2() != null && region.getId2().toInt() == major && region.getId3() != null && region.getId3().toInt() == minor) {
                for (org.altbeacon.beacon.MonitorNotifier notifier : new java.util.ArrayList<>(manager.getMonitoringNotifiers())) {
                    if (enter) {
                        notifier.didEnterRegion(region);
                    } else {
                        notifier.didExitRegion(region);
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** The texts of the view and its children that are visible, one a line, each ended by a line break. */
    static String visibleTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts += visibleTexts(((ViewGroup) view).getChildAt(i));
            }
        }
        return texts;
    }
}
