/*
 * Disposes five task objects when the observed lifecycle reaches ON_DESTROY. Each one is first
 * checked with isDisposed, so a task that is already disposed is skipped. All five fields must be
 * assigned beforehand: a null field throws NullPointerException, and the tasks after it are then
 * never disposed.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.BatchRunner;
import app.usher.DeviceListUseCase3;
import app.usher.PageLoader;
import app.usher.SaveSettingUseCase;
import app.mobile.core.SettingsLoader;

public class BadgeManager implements LifecycleObserver {

    public SaveSettingUseCase eventBus;
    public BatchRunner recoveryTask;
    public SettingsLoader badgeLoader;
    public PageLoader syncTask;
    public DeviceListUseCase3 pollTask;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!pollTask.isDisposed()) {
            pollTask.dispose();
        }
        if (!recoveryTask.isDisposed()) {
            recoveryTask.dispose();
        }
        if (!eventBus.isDisposed()) {
            eventBus.dispose();
        }
        if (!badgeLoader.isDisposed()) {
            badgeLoader.dispose();
        }
        if (!syncTask.isDisposed()) {
            syncTask.dispose();
        }
    }
}
