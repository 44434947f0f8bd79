/*
 * Turns an app-state monitor into an RxJava observable source. Each subscription adds its own
 * listener to the monitor's listener set, and that listener passes on foreground and background
 * callbacks as AppState items. The first subscription made while the monitor is unregistered
 * registers the activity, component and screen-off callbacks with the application. The monitor's
 * listener set and its registered flag are state that all subscriptions share.
 */
package app.state.rx;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.state.AppState;
import app.state.AppStateListener;
import app.state.monitor.AppStateMonitor;
import app.state.monitor.AppStateSource;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class AppStateObservable implements ObservableOnSubscribe<AppState> {

    /**
     * Typed as AppStateSource, but every use casts it to AppStateMonitor, so any other
     * implementation fails with ClassCastException in subscribe or cancel.
     */
    public final AppStateSource monitor;

    public AppStateObservable(AppStateSource monitor) {
        this.monitor = monitor;
    }

    @Override
    public void subscribe(ObservableEmitter<AppState> emitter) {
        // Each subscription builds its own listener instance, so cancel removes exactly the one
        // this emitter added and leaves other subscribers attached.
        final AppStateListener listener = new AppStateListener() {
            @Override
            public void onForeground() {
                emitter.onNext(AppState.FOREGROUND);
            }

            @Override
            public void onBackground() {
                emitter.onNext(AppState.BACKGROUND);
            }
        };

        // Detaches the listener and stops the monitor when the last subscription ends
        final Cancellable cancellable = new Cancellable() {
            @Override
            public void cancel() {
                ((AppStateMonitor) monitor).listeners.listeners.remove(listener);
                AppStateMonitor appStateMonitor = (AppStateMonitor) monitor;
                // While other subscribers' listeners remain, the callbacks must stay registered,
                // so cancel stops here.
                if (!appStateMonitor.listeners.listeners.isEmpty()) {
                    return;
                }
                // The registered flag keeps the three unregister calls from running twice; it is
                // cleared only after all three succeed.
                if (!appStateMonitor.registered) {
                    Log.w("AppStateMonitor", "Attempted to stop already stopped AppStateMonitor. Ignoring this call.");
                } else {
                    appStateMonitor.application.unregisterActivityLifecycleCallbacks(appStateMonitor.activityCallbacks);
                    appStateMonitor.application.unregisterComponentCallbacks(appStateMonitor.componentCallbacks);
                    appStateMonitor.application.unregisterReceiver(appStateMonitor.screenReceiver);
                    appStateMonitor.registered = false;
                }
            }
        };

        emitter.setCancellable(cancellable);
        ((AppStateMonitor) monitor).listeners.listeners.add(listener);
        AppStateMonitor appStateMonitor = (AppStateMonitor) monitor;
        // Registration happens only while the flag is false; the receiver is given a filter for
        // ACTION_SCREEN_OFF alone.
        if (!appStateMonitor.registered) {
        appStateMonitor.registered = true;
        appStateMonitor.application.registerActivityLifecycleCallbacks(appStateMonitor.activityCallbacks);
        appStateMonitor.application.registerComponentCallbacks(appStateMonitor.componentCallbacks);
        appStateMonitor.application.registerReceiver(appStateMonitor.screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}
