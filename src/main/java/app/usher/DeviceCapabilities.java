/*
 * Answers device checks through Android system services: Bluetooth presence, OS level, location
 * providers, the fine-location permission and Google Play services. The three Boolean methods
 * return boxed copies of the same answers.
 */
package app.usher;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

public class DeviceCapabilities implements CapabilityChecker {

    public final Context context;

    public DeviceCapabilities(Context context) {
        this.context = context;
    }

    public boolean hasBluetooth() {
        try {
            // getDefaultAdapter yields null on a device without Bluetooth; any exception is logged
            // and also counts as no Bluetooth.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            return bluetoothAdapter != null;
        } catch (Exception exception) {
            timber.log.Timber.e(exception);
            return false;
        }
    }

    public boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the GPS or the network provider is enabled; a missing
        // LocationManager gives false.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean hasFineLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPlayServicesAvailable() {
        int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Status 0 is ConnectionResult.SUCCESS and 2 is SERVICE_VERSION_UPDATE_REQUIRED, so Play
        // services that are installed but out of date still count as available.
        return status == 0 || status == 2;
    }

    /**
     * Whether location is on, as isLocationEnabled tells.
     */
    public Boolean isGpsEnabled() {
        return isLocationEnabled();
    }

    public Boolean isLocationPermissionGranted() {
        return hasFineLocationPermission();
    }

    public Boolean isBluetoothSupported() {
        return hasBluetooth();
    }
}
