package app.usher.di;

import android.content.Context;

import app.usher.Callback4;

/**
 * What AppComponent exposes beyond its own members: the device id, the shared HTTP client and
 * the application context.
 */
public interface AppComponentHolder extends app.usher.AppComponent2, app.usher.ApplicationComponent, app.usher.DefaultServer {

	String getDeviceId();

	Callback4 getHttpClient();

	Context getContext();
}
