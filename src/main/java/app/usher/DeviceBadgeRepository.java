package app.usher;

/**
 * The sorted badge list of the current server (SortedItemLoader) under the name the org login
 * screen's wiring gives it. The data source is the server token store (an AppMarker) and the
 * beacon client the badge list cache (a Callback), as the component provides them.
 */
public class DeviceBadgeRepository extends SortedItemLoader {

    public DeviceBadgeRepository(DataSource dataSource, BeaconClient beaconClient) {
        super((AppMarker) dataSource, (Callback) beaconClient);
    }
}
