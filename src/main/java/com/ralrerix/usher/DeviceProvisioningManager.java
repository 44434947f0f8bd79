/*
 * Disposes its three request tasks once the observed lifecycle reaches ON_DESTROY, skipping any
 * task that is already disposed.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.BadgeUploadTask;
import app.usher.DeviceSyncTask;
import app.usher.FavoriteSyncTask;

/**
 * The fields are assigned from outside. All three must be non-null by ON_DESTROY, because
 * onDestroy dereferences each one without a null check.
 */
public class DeviceProvisioningManager implements LifecycleObserver {
    public FavoriteSyncTask provisionRequest;
    public DeviceSyncTask deviceRequest;
    public BadgeUploadTask registrationRequest;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!provisionRequest.isDisposed()) {
            provisionRequest.dispose();
        }
        if (!deviceRequest.isDisposed()) {
            deviceRequest.dispose();
        }
        if (!registrationRequest.isDisposed()) {
            registrationRequest.dispose();
        }
    }
}
