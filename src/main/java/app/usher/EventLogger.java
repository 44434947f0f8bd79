package app.usher;

/**
 * The beacon list changes the region sync follows (a {@link BadgeListCache}).
 */
public class EventLogger {
    public final BeaconClient source;

    public EventLogger(BeaconClient source) {
        this.source = source;
    }
}
