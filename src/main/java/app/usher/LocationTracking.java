package app.usher;

/**
 * LocationConfig under the name the org security settings read its tracking mode by;
 * {@code LocationTracking.LocationTrackingMode} is {@link LocationConfig.LocationTrackingMode}.
 */
public abstract class LocationTracking extends LocationConfig {
}
