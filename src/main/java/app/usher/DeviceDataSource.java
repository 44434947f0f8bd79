package app.usher;

/**
 * The badge list cache as the device management screen names it; every {@link Callback} is one.
 */
public interface DeviceDataSource {
}
