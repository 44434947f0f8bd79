package app.usher;

/**
 * The device details the app preferences hold; AppPreferences implements it.
 */
public interface DeviceInfoProvider {

    String getDeviceUuid();
}
