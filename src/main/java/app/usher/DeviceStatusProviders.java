package app.usher;

/**
 * The device status sources a badge's filter rules are checked against: the clock, the location,
 * the passcode, Bluetooth, fingerprint and the device settings. Each is set once, in the
 * constructor.
 */
public class DeviceStatusProviders {
    public final RequestListener clock;
    public final LocationProvider locationProvider;
    public final PasscodeListener passcode;
    public final ScanCache bluetooth;
    public final BeaconScannerImpl fingerprint;
    public final AccessEventListener deviceSettings;

    public DeviceStatusProviders(RequestListener clock, LocationProvider locationProvider, PasscodeListener passcode,
                                 ScanCache bluetooth, BeaconScannerImpl fingerprint, AccessEventListener deviceSettings) {
        this.clock = clock;
        this.locationProvider = locationProvider;
        this.passcode = passcode;
        this.bluetooth = bluetooth;
        this.fingerprint = fingerprint;
        this.deviceSettings = deviceSettings;
    }
}
