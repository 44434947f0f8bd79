package app.usher;

import android.database.sqlite.SQLiteDatabase;

/**
 * Not cached: each get() builds a new UsherDao, drawing the database, the key generator and the
 * log from the three providers.
 */
public final class DatabaseStoreFactory implements g.b.b {
  public final j.a.a<SQLiteDatabase> databaseProvider;

  public final j.a.a<HashedKeyGenerator> storeProvider;

  public final j.a.a<ScreenMarker> logProvider;

  @Override
  public Object get() {
    return new UsherDao(this.databaseProvider.get(), this.storeProvider.get(), this.logProvider.get());
  }

  public DatabaseStoreFactory(j.a.a<SQLiteDatabase> databaseProvider, j.a.a<HashedKeyGenerator> storeProvider, j.a.a<ScreenMarker> logProvider) {
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
    this.logProvider = logProvider;
  }
}
