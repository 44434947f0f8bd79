/*
 * Deletes one consumed badge entry from three places: the data store, the extensible cache, and
 * the DefaultSettings list saved under a key id in the callback store.
 */
package app.usher;

import java.util.List;

public final class ConsumedDataRemover implements ConfigMarker {
  public final CacheStore dataStore;

  public final Extensible cache;

  public final AppMarker session;
  public final Callback storage;

  public ConsumedDataRemover(
      CacheStore dataStore,
      Extensible cache,
      AppMarker session,
      Callback storage) {
    this.dataStore = dataStore;
    this.cache = cache;
    this.session = session;
    this.storage = storage;
  }

  public void removeEntry(int id, String keyId) {
    CacheStore store = dataStore;
    // The data store is keyed by the server id read from the store's own session, while the cache
    // below uses the session injected here.
    store.remove(((ServerConfig2) ((SessionManager) store.session).getServer()).serverId, id);
    String serverId = ((ServerConfig2) ((SessionManager) session).getServer()).serverId;
    ((ExtensibleCache) cache).deleteEntry(serverId, id);
    CallbackStore callbackStore = (CallbackStore) storage;
    List<DefaultSettings> entries = callbackStore.getEntries(keyId);
    int index = 0;
    // Linear search for the first entry whose badgeId equals id; index ends at -1 when none
    // matches.
    while (true) {
      if (index >= entries.size()) {
        index = -1;
        break;
      }
      if (((BadgeIdOrgIdEntity) entries.get(index)).badgeId == id) {
        break;
      }
      index++;
    }
    if (index >= 0) {
      entries.remove(index);
    }
    // The list is written back even when nothing was removed.
    callbackStore.saveEntries(keyId, entries);
  }
}
