package app.usher;

import java.util.List;

/**
 * The stored list of registered geofence regions.
 */
public interface RegionStorage {

    /**
     * Never null; an empty list when nothing is stored.
     */
    List<GeoLocation> loadRegions();

    void saveRegions(List<GeoLocation> regions);
}
