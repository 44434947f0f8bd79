package app.usher;

/**
 * What the device offers for scanning: Bluetooth, location and Play services.
 */
public interface CapabilityChecker extends AccessEventListener, DefaultAccessEventListener, LocationStatusChecker, LocationPermissionChecker, DeviceSettingsChecker {
    boolean hasBluetooth();

    boolean isOreoOrAbove();

    boolean isLocationEnabled();

    boolean hasFineLocationPermission();

    boolean isPlayServicesAvailable();
}
