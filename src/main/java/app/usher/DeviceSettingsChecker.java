package app.usher;

/**
 * The device settings a badge's filter rules are checked against.
 */
public interface DeviceSettingsChecker {
    Boolean isGpsEnabled();

    Boolean isLocationPermissionGranted();

    Boolean isBluetoothSupported();
}
