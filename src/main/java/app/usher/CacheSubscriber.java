package app.usher;

/**
 * The tracking service's observer of the active badges' tracking settings: {@link ProfileLoadObserver}.
 */
public class CacheSubscriber extends ProfileLoadObserver {
    public CacheSubscriber(LocationTrackingController owner) {
        super(owner);
    }
}
