/*
 * Disposes the inbox updater, loader and cleaner once the observed lifecycle reaches ON_DESTROY,
 * skipping any already disposed. All three fields must be set by then, because none is
 * null-checked.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.core.InboxLoader;
import app.usher.ListSizePresenter;
import app.usher.SyncTask;

public class InboxManager implements LifecycleObserver {

    public SyncTask inboxUpdater;
    public InboxLoader inboxLoader;
    public ListSizePresenter inboxCleaner;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!inboxUpdater.isDisposed()) {
            inboxUpdater.dispose();
        }
        if (!inboxLoader.isDisposed()) {
            inboxLoader.dispose();
        }
        if (!inboxCleaner.isDisposed()) {
            inboxCleaner.dispose();
        }
    }
}
