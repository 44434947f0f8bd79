/*
 * Disposes three use-case tasks when the observed lifecycle owner reaches ON_DESTROY, skipping any
 * that are already disposed. The public fields are assigned elsewhere and must all be non-null by
 * then.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.BadgeRecoveryTask;
import app.usher.ClearCacheTask;
import app.usher.DetailLoader;

public class BadgeRecoveryManager implements LifecycleObserver {

    public DetailLoader passwordTask;
    public BadgeRecoveryTask pinTask;
    public ClearCacheTask emailTask;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!passwordTask.isDisposed()) {
            passwordTask.dispose();
        }
        if (!pinTask.isDisposed()) {
            pinTask.dispose();
        }
        if (!emailTask.isDisposed()) {
            emailTask.dispose();
        }
    }
}
