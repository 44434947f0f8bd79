/*
 * Disposes four use cases when the observed lifecycle reaches ON_DESTROY, skipping any that are
 * already disposed.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.GestureSyncTask;
import app.usher.KeySortedLoader;
import app.usher.KeySyncUseCase;
import app.usher.core.WidgetSyncUseCase;

public class KeyManager implements LifecycleObserver {
    public KeySyncUseCase keyCache;
    public KeySortedLoader keyUseCase;
    public GestureSyncTask keyListUseCase;
    public WidgetSyncUseCase widgetUseCase;

    /**
     * All four fields must be assigned before the event fires; a null one throws
     * NullPointerException, and any fields checked after it stay undisposed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!keyCache.isDisposed()) {
            keyCache.dispose();
        }
        if (!keyUseCase.isDisposed()) {
            keyUseCase.dispose();
        }

        if (!keyListUseCase.isDisposed()) {
            keyListUseCase.dispose();
        }
        if (!widgetUseCase.isDisposed()) {
            widgetUseCase.dispose();
        }
    }
}
