/*
 * Uploads beacon entry and exit events cached for the current server and deletes each cached row
 * whose upload succeeds. purgeStaleEntries gets the current server URL through the config store's
 * session provider and loads the JSON strings stored for that server. It parses each string and
 * sends it as an exit or an entry report with its beacon id, badge id, time in seconds and
 * coordinates. A row whose report yields false stays cached for a later run.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Type;
import java.util.List;

public class CacheCleaner extends CompletableUseCase {
  public final ApiClientHolder store;
  @Override
  public i.c.b buildCompletable() {
    // Passes purgeStaleEntries as a method reference, so the purge does not run when
    // buildCompletable returns; it runs only when that reference is invoked.
    return i.c.b.b(this::purgeStaleEntries);
  }

  public CacheCleaner(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, ApiClientHolder store) {
    super(taskExecutor, schedulerHolder);
    this.store = store;
  }

  public final void purgeStaleEntries() {
    ApiClientHolder localDataSource = this.store;
    BeaconReporter settingsRepository = localDataSource.configStore;
    final String currentServer = ((ServerConfig2) ((ServerTokenRepository) settingsRepository.sessionProvider).getCurrentToken()).serverUrl;
    List<String> jsons = ((SqliteSessionStore) settingsRepository.beaconStore).load(currentServer);
    // An empty result becomes null, so the loop runs only when at least one string was loaded.
    jsons = !jsons.isEmpty() ? jsons : null;
    if (jsons != null && !jsons.isEmpty()) {
      for (String beaconEventCacheEntity : jsons) {
        Object parsed = localDataSource.gson.a(beaconEventCacheEntity, (Type) UsherBase.class);
        BeaconEventCacheEntity cacheEntity = (BeaconEventCacheEntity) f.h.e.f0.t.a(UsherBase.class).cast(parsed);
        boolean uploaded;
        if (cacheEntity.isExit) {
          uploaded = localDataSource.logger.reportExit(cacheEntity.beaconId, cacheEntity.badgeId, cacheEntity.nowInSeconds,
              cacheEntity.lat,
              cacheEntity.lon).a(false).b();
        } else {
          uploaded = localDataSource.logger.reportEntry(cacheEntity.beaconId, cacheEntity.badgeId, cacheEntity.nowInSeconds,
              cacheEntity.lat,
              cacheEntity.lon).a(false).b();
        }
        // Only a true result deletes the row. On false the entry is kept and sent again on the
        // next purge.
        if (uploaded) {
          BeaconReporter settingsRepository2 = localDataSource.configStore;
          // The server URL is read again at delete time rather than reused from the load.
          final String currentServer2 = ((ServerConfig2) ((ServerTokenRepository) settingsRepository2.sessionProvider).getCurrentToken()).serverUrl;
          SqliteSessionStore sessionStore = (SqliteSessionStore) settingsRepository2.beaconStore;
          SQLiteDatabase database = sessionStore.database;
          // removes the uploaded entry, keyed by encoded server and JSON hash
          try {
            String whereClause = BeaconCacheTable.COLUMN_SERVER + " =? AND " + BeaconCacheTable.COLUMN_JSON_HASH + " =? ";
            // The row is keyed by the encoded hash of the server URL and by the hash of the raw
            // JSON string this entry was parsed from.
            String[] whereArgs = {sessionStore.keyEncoder.encode(currentServer2.hashCode()),
                String.valueOf(beaconEventCacheEntity.hashCode())};
            database.delete(BeaconCacheTable.TABLE_NAME, whereClause, whereArgs);
          } catch (Exception e) {
            // A failed delete goes to s.a.a.d.a, the row stays cached and the loop goes on to the
            // next entry.
            s.a.a.d.a(e);
          }
        }
      }
    }
  }

}
