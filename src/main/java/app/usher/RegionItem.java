package app.usher;

/**
 * A geofence region as the registrar compares and registers it. Regions are told apart by equals
 * and hashCode, and the request id of a region is its hashCode.
 */
public interface RegionItem {
}
