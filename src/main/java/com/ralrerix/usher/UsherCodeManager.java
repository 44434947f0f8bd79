/*
 * Disposes each of three held objects that is not yet disposed when the observed lifecycle owner
 * is destroyed.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.usher.BadgeFetchTask;
import app.usher.FetchRegionUseCase;
import app.usher.UsherCodeSource2;

public class UsherCodeManager implements LifecycleObserver {
	public UsherCodeSource2 sessionManager;
	public BadgeFetchTask keyManager;
	public FetchRegionUseCase inboxManager;

	/**
	 * Called on ON_DESTROY; all three fields must be assigned before then, because a null field
	 * throws NullPointerException here.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		if (!sessionManager.isDisposed()) {
			sessionManager.dispose();
		}

		if (!keyManager.isDisposed()) {
			keyManager.dispose();
		}

		if (!inboxManager.isDisposed()) {
			inboxManager.dispose();
		}
	}
}
