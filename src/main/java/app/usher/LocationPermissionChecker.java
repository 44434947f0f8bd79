package app.usher;

/**
 * The fine location permission check of the device capabilities, under the name the location
 * tracking loaders cast to.
 */
public interface LocationPermissionChecker {
    boolean hasFineLocationPermission();
}
