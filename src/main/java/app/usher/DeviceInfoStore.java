package app.usher;

/**
 * The server token store in the role of the device's stored server information. The app's
 * classes read it through AppMarker and ServerTokenRepository.
 */
public interface DeviceInfoStore {
}
