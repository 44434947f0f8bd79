package app.usher;

/**
 * The geofence registry as the geofence registrar holds it: it adds and removes the regions it
 * registers with the geofencing client.
 */
public interface RegionRegistry extends SecondaryMarkerInterface {
}
