/*
 * Dagger factory that builds a new SqliteSessionStore on each get, taking a key generator, a
 * database and a screen marker from its three providers.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

public final class AppStoreProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<HashedKeyGenerator> repoProvider;
    public final javax.inject.Provider<SQLiteDatabase> databaseProvider;
    public final javax.inject.Provider<ScreenMarker> cacheProvider;

    public AppStoreProvider(javax.inject.Provider<HashedKeyGenerator> repoProvider, javax.inject.Provider<SQLiteDatabase> databaseProvider, javax.inject.Provider<ScreenMarker> cacheProvider) {
        this.repoProvider = repoProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Each get calls every provider again, so whether the parts are shared depends on how
        // those providers are scoped.
        return new SqliteSessionStore(this.repoProvider.get(), this.databaseProvider.get(), this.cacheProvider.get());
    }
}
