/*
 * Defines the geofence event abstraction with its transition kinds and an abstract fluent builder,
 * whose default instance is a BeaconModel builder.
 */
package app.usher;

/**
 * Android geofence event.
 */
public abstract class GeofenceEvent {

    /**
     * Possible geofence transitions.
     */
    public enum GeofenceTransition {
        ENTER, EXIT, EXPIRED
    }

    public static GeofenceEventBuilder defaultBuilder() {
        BeaconModel.BeaconModelBuilder builder = new BeaconModel.BeaconModelBuilder();
        // The default builder starts with showNotification false; callers opt in through
        // setShouldShowNotification.
        builder.showNotification = false;
        return builder;
    }

    public abstract static class GeofenceEventBuilder {
        public abstract GeofenceEventBuilder setEvent(GeofenceTransition transition);
        public abstract GeofenceEventBuilder setBeaconId(int id);

        public abstract GeofenceEventBuilder setBeacon(Route beacon);

        public abstract GeofenceEventBuilder setShouldShowNotification(boolean showNotification);

        public abstract GeofenceEvent build();

    }
}
