package app.usher;

import android.database.sqlite.SQLiteDatabase;

/**
 * The encrypted location cache store as the queue provider builds it.
 */
public class ChannelProcessor extends LocationCacheStore {

    public ChannelProcessor(SQLiteDatabase database, long ttlMillis, RequestListener clock,
                            HashedKeyGenerator dataStore, ScreenMarker codec) {
        super(database, ttlMillis, clock, dataStore, codec);
    }
}
