package app.usher;

/**
 * Whether the device is ready for a verification: its reader is present and enrolled.
 */
public interface DeviceStatusChecker {

    boolean isBluetoothEnabled();

    boolean isScanning();
}
