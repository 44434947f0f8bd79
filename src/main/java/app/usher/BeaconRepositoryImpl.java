/*
 * Forwards notification queries to the BeaconStore with maxCount unchanged. The two methods differ
 * only in the flag they pass to loadEntries: false from fetchNotifications and true from
 * fetchLatestNotifications.
 */
package app.usher;

import java.util.List;

public class BeaconRepositoryImpl implements BeaconRepository {
    public final BeaconStore beaconsSource;

    public BeaconRepositoryImpl(BeaconStore beaconStore) {
        this.beaconsSource = beaconStore;
    }

    @Override
    public io.reactivex.Single<List<JsonModel>> fetchNotifications(int maxCount) {
        return this.beaconsSource.loadEntries(maxCount, false);
    }

    @Override
    public io.reactivex.Single<List<JsonModel>> fetchLatestNotifications(int maxCount) {
        return this.beaconsSource.loadEntries(maxCount, true);
    }
}
