/*
 * Tracks Bluetooth, location provider, network and app foreground state, keeping each latest value
 * in a field and publishing Bluetooth, GPS and foreground changes through BehaviorRelays. The
 * constructor reads the starting Bluetooth and network state, registers a network callback and two
 * broadcast receivers on the application context, and subscribes to app state so that
 * locationEnabled and locationSubject follow whether the app is in the foreground. The receivers
 * feed the relays, and the observe methods prepend the current value so subscribers get a state at
 * once.
 */
package app.usher;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class LocationStateMonitor extends BluetoothStatusHolder implements ScanCache, DeviceRepository, Marker2 {
    /**
     * Kept equal to the inherited status field on every update in this class.
     */
    public boolean bluetoothEnabled;
    public com.jakewharton.rxrelay2.BehaviorRelay<Boolean> bluetoothSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationStateMonitor.this.handleBluetoothChange(intent);
        }
    };
    /**
     * Filled by gpsReceiver in this class; observeGpsStatus supplies the starting value.
     */
    public com.jakewharton.rxrelay2.BehaviorRelay<Boolean> gpsStatusSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    public BroadcastReceiver gpsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isGpsProviderEnabled = LocationStateMonitor.this.isGpsProviderEnabled();
            Object[] objArr = {Boolean.valueOf(isGpsProviderEnabled)};
            timber.log.Timber.i("gps status changed:%s", objArr);
            LocationStateMonitor.this.gpsStatusSubject.accept(Boolean.valueOf(isGpsProviderEnabled));
        }
    };
    public final LocationManager locationManager;
    public boolean locationEnabled;
    public com.jakewharton.rxrelay2.BehaviorRelay<Boolean> locationSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    public boolean networkConnected;

    @SuppressLint({"CheckResult"})
    public LocationStateMonitor(Application application) {
        this.locationManager = (LocationManager) application.getSystemService("location");
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter counts as disabled.
        this.bluetoothEnabled = defaultAdapter != null && defaultAdapter.isEnabled();
        this.status = this.bluetoothEnabled;
        Context applicationContext = application.getApplicationContext();
        this.networkConnected = isNetworkConnected(applicationContext).booleanValue();
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(builder.build(), new NetworkStateCallback(this, applicationContext));
        }
        applicationContext.registerReceiver(this.gpsReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        applicationContext.registerReceiver(this.bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        // Maps each app state to true only for FOREGROUND; the returned disposable is not kept,
        // matching the CheckResult suppression on the constructor.
        Observable.create(new app.state.rx.AppStateObservable(new app.state.monitor.AppStateMonitor(application))).map(this::isForeground)
                .subscribe(this::setLocationEnabled);
    }

    public final boolean isForeground(app.state.AppState appState) {
        return appState == app.state.AppState.FOREGROUND;
    }

    // Bluetooth counts as enabled while turning on (11) or on (12)
    public final void handleBluetoothChange(Intent intent) {
        boolean disabled = false;
        // The receiver is registered only for this action, but an intent with any other action
        // leaves disabled false and reports Bluetooth as on.
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
            // A missing extra defaults to Integer.MIN_VALUE, which is neither 11 nor 12, so it
            // counts as disabled.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (intExtra != 11 && intExtra != 12) {
                disabled = true;
            }
        }
        this.bluetoothEnabled = !disabled;
        this.status = this.bluetoothEnabled;
        this.bluetoothSubject.accept(Boolean.valueOf(!disabled));
        Object[] objArr = {Boolean.valueOf(!disabled)};
        timber.log.Timber.i("bluetooth status changed:%s", objArr);
    }

    public final void setNetworkConnected(Boolean bool) {
        this.networkConnected = bool.booleanValue();
    }

    public final Boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            networkInfo = null;
        }
        // A network that is still connecting already counts as connected.
        return Boolean.valueOf(networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public final boolean isGpsProviderEnabled() {
        // True if either the gps or the network provider is on.
        return this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network");
    }

    public final void setLocationEnabled(Boolean bool) {
        this.locationEnabled = bool.booleanValue();
        this.locationSubject.accept(bool);
    }

    public Observable<Boolean> observeBluetooth() {
        // The field value is read when this method is called; throttleLast passes only the last
        // value of each 1 s window and distinctUntilChanged drops repeats, so toggling off and
        // back on within one window while on emits nothing new.
        return this.bluetoothSubject.startWith(Boolean.valueOf(this.bluetoothEnabled)).throttleLast(1000L, TimeUnit.MILLISECONDS).distinctUntilChanged();
    }

    public Observable<Boolean> observeGpsStatus() {
        // No throttling or de-duplication here: each broadcast is forwarded, even when the value
        // is unchanged.
        return this.gpsStatusSubject.startWith(Boolean.valueOf(isGpsProviderEnabled()));
    }
}
