/*
 * Disposes its three held tasks in onDestroy, disposing each one only if it does not already
 * report itself disposed.
 */
package com.ralrerix.usher;

import d.n.e_2;
import d.n.f_2;
import d.n.n_2;

import app.usher.BadgeFetchTask;
import app.usher.FetchRegionUseCase;
import app.usher.UsherCodeSource2;

public class UsherCodeManager implements f_2 {
	public UsherCodeSource2 sessionManager;
	public BadgeFetchTask keyManager;
	public FetchRegionUseCase inboxManager;

	@n_2(e_2.a.ON_DESTROY)
	public void onDestroy() {
		// Each check guards its own field, so a task that was disposed earlier is left alone.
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
