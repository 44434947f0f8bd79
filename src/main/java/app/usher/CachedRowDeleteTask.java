/*
 * Deletes the cached url-setting rows for the server of the current session token.
 * buildCompletable wraps the work in Completable.fromAction, so the lookup and the delete run only
 * when the completable is subscribed.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.Completable;

/**
 * 此类用于删除数据缓存的任务
 *
 */
public class CachedRowDeleteTask extends CompletableUseCase {
    public ConfigMarker2 recordRef;

    public CachedRowDeleteTask(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
            ConfigMarker2 recordRef) {
        super(taskExecutor, schedulerHolder);
        this.recordRef = recordRef;
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(this::deleteRecord);
    }

    public final void deleteRecord() {
        UrlSettingRepository repository = (UrlSettingRepository) this.recordRef;
        String serverUrl = ((ServerConfig2) ((ServerTokenRepository) repository.session).getCurrentToken()).serverUrl;
        UrlSettingCache cache = repository.cache;
        int hashCode = serverUrl.hashCode();
        SqliteUrlSettingCache sqliteCache = (SqliteUrlSettingCache) cache;
        SQLiteDatabase database = sqliteCache.database;
        try {
            String whereClause = DatabaseContract.COLUMN_URL_HASH + " = ? ";
            // Rows are matched by the formatted hash of the server URL, not by the URL itself.
            String[] whereArgs = {sqliteCache.keyFormatter.format(hashCode)};
            database.delete(DatabaseContract.TABLE_URL_SETTING, whereClause, whereArgs);
        } catch (Exception e) {
            // A failing delete is logged through Timber and swallowed, so the completable still
            // completes; errors raised before the try, such as from the token lookup, still reach
            // the subscriber.
            timber.log.Timber.e(e);
        }
    }
}
