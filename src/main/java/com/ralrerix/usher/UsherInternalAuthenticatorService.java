/*
 * Each onBind call returns the binder of a new LaunchAccountAuthenticator built around this
 * service.
 */
package com.ralrerix.usher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.usher.LaunchAccountAuthenticator;

public class UsherInternalAuthenticatorService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new LaunchAccountAuthenticator(this).getIBinder();
	}
}
