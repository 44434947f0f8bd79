/*
 * Tracks whether the app is in the foreground or the background and passes each change to its
 * composite listener. Three inner callbacks drive the state. An activity start moves it to
 * foreground. A memory trim at UI-hidden level or above, or a screen-off broadcast, moves it to
 * background. Each transition writes the state field before notifying listeners, so a listener
 * that reads the monitor sees the new value. AppStateObservable registers and unregisters these
 * callbacks through the public fields, and registered records whether they are attached.
 */
package app.state.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;

import app.state.AppState;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppStateMonitor implements AppStateSource {

    /**
     * The callback objects are created once and held in fields, so the same instances that are
     * registered can later be unregistered.
     */
    public final Application application;
    public final CompositeAppStateListener listeners = new CompositeAppStateListener();
    public final Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityTracker();
    public final ComponentCallbacks2 componentCallbacks = new TrimMemoryCallbacks();
    public final BroadcastReceiver screenReceiver = new ScreenOffReceiver();
    /**
     * The first activity start consumes this and moves to foreground without checking state;
     * compareAndSet lets only one caller take that path.
     */
    public final AtomicBoolean firstStart = new AtomicBoolean(true);

    public boolean registered;

    /**
     * Starts as BACKGROUND, so the first activity start counts as a transition to foreground.
     */
    public AppState state = AppState.BACKGROUND;

    public AppStateMonitor(Application application) {
        this.application = application;
    }

    public final void moveToForeground() {
        state = AppState.FOREGROUND;
        listeners.onForeground();
    }

    public final void moveToBackground() {
        state = AppState.BACKGROUND;
        listeners.onBackground();
    }

    public class ActivityTracker extends DefaultActivityCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            if (firstStart.compareAndSet(true, false)) {
                moveToForeground();
                return;
            }

            // Later starts notify only on a real change, so moving between activities while
            // already in the foreground emits nothing.
            boolean inBackground = (state == AppState.BACKGROUND);
            if (inBackground) {
                moveToForeground();
            }
        }
    }

    public class TrimMemoryCallbacks extends DefaultComponentCallbacks {
        @Override
        public void onTrimMemory(int level) {
            // Levels at or above TRIM_MEMORY_UI_HIDDEN mean the UI is no longer visible; lower
            // levels leave the state alone.
            boolean saneState = level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;
            boolean inForeground = (state == AppState.FOREGROUND);
            if (saneState && inForeground) {
                moveToBackground();
            }
        }
    }

    public class ScreenOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen off counts as background; the foreground check stops repeated broadcasts from
            // notifying twice.
            boolean inForeground = (state == AppState.FOREGROUND);
            if (inForeground) {
                moveToBackground();
            }
        }
    }
}
