package app.usher;

/**
 * The device status sources (see {@link DeviceStatusProviders}) under the name the auth session
 * holds them.
 */
public class UserProfileStore extends DeviceStatusProviders {

    public UserProfileStore(RequestListener clock, LocationProvider locationProvider, PasscodeListener passcode,
                            ScanCache bluetooth, BeaconScannerImpl fingerprint, AccessEventListener deviceSettings) {
        super(clock, locationProvider, passcode, bluetooth, fingerprint, deviceSettings);
    }
}
