/*
 * Dagger factory that builds a new UsherDao on every get from a database, a hashed key generator
 * and a screen marker, each pulled from its own provider.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseStoreFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<SQLiteDatabase> databaseProvider;

  public final javax.inject.Provider<HashedKeyGenerator> storeProvider;

  public final javax.inject.Provider<ScreenMarker> logProvider;

  @Override
  public Object get() {
    // The three providers are queried in constructor-argument order on each call, and nothing is
    // cached here between calls.
    return new UsherDao(this.databaseProvider.get(), this.storeProvider.get(), this.logProvider.get());
  }

  public DatabaseStoreFactory(javax.inject.Provider<SQLiteDatabase> databaseProvider, javax.inject.Provider<HashedKeyGenerator> storeProvider, javax.inject.Provider<ScreenMarker> logProvider) {
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
    this.logProvider = logProvider;
  }
}
