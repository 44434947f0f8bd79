/*
 * Uploads cached beacon check-in events for the current server and deletes each cached entry the
 * server accepts. buildCompletable wraps purgeStaleEntries, so nothing runs until the Completable
 * is subscribed. Each cached JSON string is parsed with Gson and sent as either an exit or a plain
 * check-in. Each request is waited on in turn. Only a successful upload triggers deletion, so
 * entries that fail stay cached for a later run.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Type;
import java.util.List;

public class CacheCleaner extends CompletableUseCase {
  public final ApiClientHolder store;
  @Override
  public io.reactivex.Completable buildCompletable() {
    // fromAction defers the purge until subscription, and the blockingGet calls inside tie up
    // whichever thread subscribes.
    return io.reactivex.Completable.fromAction(this::purgeStaleEntries);
  }

  public CacheCleaner(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, ApiClientHolder store) {
    super(taskExecutor, schedulerHolder);
    this.store = store;
  }

  public final void purgeStaleEntries() {
    ApiClientHolder localDataSource = this.store;
    BeaconReporter settingsRepository = localDataSource.config;
    final String currentServer = ((ServerConfig2) ((ServerTokenRepository) settingsRepository.sessionProvider).getCurrentToken()).serverUrl;
    List<String> jsons = ((SqliteSessionStore) settingsRepository.beaconStore).load(currentServer);
    // An empty list is turned into null, and either way the loop below is skipped.
    jsons = !jsons.isEmpty() ? jsons : null;
    if (jsons != null && !jsons.isEmpty()) {
      for (String beaconEventCacheEntity : jsons) {
        Object parsed = localDataSource.gson.fromJson(beaconEventCacheEntity, (Type) UsherBase.class);
        // Primitives.wrap returns a non-primitive class unchanged, so this checks that the parsed
        // object is an UsherBase before narrowing it to BeaconEventCacheEntity.
        BeaconEventCacheEntity cacheEntity = (BeaconEventCacheEntity) com.google.gson.internal.Primitives.wrap(UsherBase.class).cast(parsed);
        boolean uploaded;
        // The cached isExit flag chooses between the flagged and the plain check-in request.
        if (cacheEntity.isExit) {
          // onErrorReturnItem(false) turns a request error into "not uploaded", so one failure
          // keeps that entry and does not stop the remaining entries.
          uploaded = localDataSource.environment.requestCheckInWithFlag(cacheEntity.beaconId, cacheEntity.badgeId, cacheEntity.nowInSeconds,
              cacheEntity.lat,
              cacheEntity.lon).onErrorReturnItem(false).blockingGet();
        } else {
          uploaded = localDataSource.environment.requestCheckIn(cacheEntity.beaconId, cacheEntity.badgeId, cacheEntity.nowInSeconds,
              cacheEntity.lat,
              cacheEntity.lon).onErrorReturnItem(false).blockingGet();
        }
        if (uploaded) {
          BeaconReporter settingsRepository2 = localDataSource.config;
          // The server URL is read again at delete time and is used to build the row key.
          final String currentServer2 = ((ServerConfig2) ((ServerTokenRepository) settingsRepository2.sessionProvider).getCurrentToken()).serverUrl;
          SqliteSessionStore sessionStore = (SqliteSessionStore) settingsRepository2.beaconStore;
          SQLiteDatabase database = sessionStore.database;
          // removes the uploaded entry, keyed by encoded server and JSON hash
          try {
            String whereClause = UsherRoomDatabaseHelper.keyHashColumn + " =? AND " + UsherRoomDatabaseHelper.beaconDataIdColumn + " =? ";
            // The row must match both the encoded hash of the server URL and the decimal hashCode
            // of this exact JSON string, so other servers' rows are left alone.
            String[] whereArgs = {sessionStore.encoder.hashFor(currentServer2.hashCode()),
                String.valueOf(beaconEventCacheEntity.hashCode())};
            database.delete(UsherRoomDatabaseHelper.beaconCacheTable, whereClause, whereArgs);
          } catch (Exception e) {
            // A failed delete is logged and swallowed, so the loop goes on with the next entry.
            timber.log.Timber.e(e);
          }
        }
      }
    }
  }

}
