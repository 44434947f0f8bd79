/*
 * Disposes the held RefreshServerTask when the observed lifecycle is destroyed, skipping an
 * already disposed task; resource must be set beforehand.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.RefreshServerTask;

public class DeviceManager implements LifecycleObserver {

    public RefreshServerTask resource;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        if(!resource.isDisposed()){
            resource.dispose();
        }
    }
}
