package app.usher;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates a new EncryptedRecordStore on every get, pulling all five dependencies at that moment.
 * version is unboxed, so a null version throws NullPointerException.
 */
public final class DatabaseProvider implements g.b.b {
   public final j.a.a<SQLiteDatabase> database;
   public final j.a.a<f.h.e.k_2> gson;
   public final j.a.a<HashedKeyGenerator> settingsStore;
   public final j.a.a<ScreenMarker> logger;
   public final j.a.a<Integer> version;

   public DatabaseProvider(j.a.a<SQLiteDatabase> database, j.a.a<Integer> version, j.a.a<f.h.e.k_2> gson, j.a.a<HashedKeyGenerator> settingsStore, j.a.a<ScreenMarker> logger) {
      this.database = database;
      this.version = version;
      this.gson = gson;
      this.settingsStore = settingsStore;
      this.logger = logger;
   }

   @Override
   public Object get() {
      return new EncryptedRecordStore(this.database.get(), this.version.get().intValue(), this.gson.get(), this.settingsStore.get(), this.logger.get());
   }
}
