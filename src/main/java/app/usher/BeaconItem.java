package app.usher;

/**
 * A beacon as a geofence event carries it and as a beacon list holds it; {@link BeaconEntity} is
 * the beacon.
 */
public interface BeaconItem {
}
