/*
 * Dagger factory that builds a new SqliteEntryStore from a HashedKeyGenerator, an SQLiteDatabase
 * and a ScreenMarker on each get.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseModuleFactory implements Factory<SqliteEntryStore> {
    public final Provider<HashedKeyGenerator> config;
    public final Provider<SQLiteDatabase> database;
    public final Provider<ScreenMarker> cache;

    public DatabaseModuleFactory(Provider<HashedKeyGenerator> config, Provider<SQLiteDatabase> database, Provider<ScreenMarker> cache) {
        this.config = config;
        this.database = database;
        this.cache = cache;
    }

    @Override
    public SqliteEntryStore get() {
        // The three providers are read in constructor order on every call; nothing is cached here.
        return new SqliteEntryStore(config.get(), database.get(), cache.get());
    }
}
