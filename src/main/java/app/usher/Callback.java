/*
 * Joins seven interfaces into one type that adds no members.
 */
package app.usher;

public interface Callback extends BeaconClient, CallbackStore, EventTracker, BadgeListCacheMarker, DeviceDescriptor, DeviceDataSource, ApiClient {
}
