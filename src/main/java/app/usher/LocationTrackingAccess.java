package app.usher;

/**
 * The extra argument type of the {@link LocationTrackingController.TrackingListener} constructor.
 * It carries nothing; callers pass null.
 */
public final class LocationTrackingAccess {
    private LocationTrackingAccess() {
    }
}
