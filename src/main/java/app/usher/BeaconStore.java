package app.usher;

import java.util.List;

/**
 * Stored entries by type and direction: loads them and stores a new batch. EntrySyncManager holds
 * them.
 */
public interface BeaconStore {
    io.reactivex.Single<List<JsonModel>> loadEntries(int entryType, boolean outbound);

    void pushEntries(List<JsonModel> records, int entryType, boolean outbound);
}
