package app.usher.di;

import android.content.Context;

/**
 * What AppComponent exposes beyond its own members: the device id, the shared HTTP client and
 * the application context.
 */
public interface AppComponentHolder {

	String getDeviceId();

	HttpClient getHttpClient();

	Context getContext();
}
