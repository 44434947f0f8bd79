package app.usher;

/**
 * This device's identity as the certificate request sends it.
 */
public interface DeviceConfig {
    String getDeviceUuid();

    String getAppVersion();
}
