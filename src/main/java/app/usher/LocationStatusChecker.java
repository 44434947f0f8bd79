package app.usher;

/**
 * Tells whether the device's location providers are switched on.
 */
public interface LocationStatusChecker {
    boolean isLocationEnabled();
}
