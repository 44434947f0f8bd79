/*
 * Network callback that keeps the connectivity monitor's flag current. It sets the flag true as
 * soon as any network appears. On a loss it asks the monitor for the real state instead of
 * assuming disconnection, since another network may still be up.
 */
package app.usher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final LocationStateMonitor connectivityState;
    public final Context context;

    public NetworkStateCallback(LocationStateMonitor connectivityState, Context applicationContext) {
        this.connectivityState = connectivityState;
        this.context = applicationContext;
    }

    @Override
    public void onAvailable(Network network) {
        this.connectivityState.setNetworkConnected(true);
    }

    @Override
    public void onLost(Network network) {
        this.connectivityState.setNetworkConnected(this.connectivityState.isNetworkConnected(this.context));
    }
}
