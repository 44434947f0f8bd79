/*
 * Saves, loads and deletes lists of JsonModel records through the entry DAO, keyed by account,
 * entry type and direction. The account key is the hashCode of the current server token's URL,
 * read anew on each call, so switching servers switches which rows are seen. loadEntries defers
 * its work into a Single, while pushEntries and removeByKey reach the DAO at once on the caller's
 * thread.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.Callable;

public class EntrySyncManager implements BeaconStore {
    public final AccessRecordValidator syncClient;
    public final AppMarker accountSource;

    public EntrySyncManager(AccessRecordValidator syncClient, AppMarker accountSource) {
        this.syncClient = syncClient;
        this.accountSource = accountSource;
    }

    public void removeByKey(int messageId, String keyId) {
        // The key string is reduced to its hashCode, and rows of both types 5 and 6 for that hash
        // and message are deleted.
        int keyHash = keyId.hashCode();
        AccessRecordValidator syncClient = this.syncClient;
        ((EntryDaoImpl) syncClient.entryDao).deleteEntry(keyHash, 5, messageId);
        ((EntryDaoImpl) syncClient.entryDao).deleteEntry(keyHash, 6, messageId);
    }

    public io.reactivex.Single<List<JsonModel>> loadEntries(int entryType, boolean outbound) {
        // fromCallable defers the server lookup until subscription, so the token in force when the
        // Single runs is the one used.
        return io.reactivex.Single.fromCallable(this::accountHash).map(accountHash -> {
            AccessRecordValidator syncClient = this.syncClient;
            int direction = syncClient.directionFlag(outbound);
            EntryRecord entry = ((EntryDaoImpl) syncClient.entryDao).findEntry(accountHash, entryType, direction);
            // No entry, or an entry without JSON, maps to an empty list.
            if (entry != null) {
                String json = ((EntryRecordData) entry).json;
                if (json != null) {
                    return syncClient.serializer.fromJson(json);
                }
            }
            return new java.util.ArrayList<>();
        });
    }

    public void pushEntries(List<JsonModel> records, int entryType, boolean outbound) {
        AccessRecordValidator syncClient = this.syncClient;
        int accountHash = accountHash();
        EntryDao entryDao = syncClient.entryDao;
        EntryRecord entry = syncClient.createEntry(accountHash, entryType, records, syncClient.directionFlag(outbound));
        ((EntryDaoImpl) entryDao).saveEntry(entry);
    }

    public final int accountHash() {
        // getCurrentToken must hold a token here; the cast chain also requires a
        // ServerTokenRepository returning a ServerToken.
        return ((ServerToken) ((ServerTokenRepository) this.accountSource).getCurrentToken()).serverUrl.hashCode();
    }
}
