/*
 * Dagger factory that builds a new EncryptedRecordStore on each get. It resolves all five injected
 * providers at that moment and passes their values in the order database, version, gson,
 * settingsStore, logger.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseProvider implements dagger.internal.Factory {
   public final javax.inject.Provider<SQLiteDatabase> database;
   public final javax.inject.Provider<com.google.gson.Gson> gson;
   public final javax.inject.Provider<HashedKeyGenerator> settingsStore;
   public final javax.inject.Provider<ScreenMarker> logger;
   public final javax.inject.Provider<Integer> version;

   /**
    * The parameter order here (database, version, gson, settingsStore, logger) differs from the
    * field order, so callers must follow this signature.
    */
   public DatabaseProvider(javax.inject.Provider<SQLiteDatabase> database, javax.inject.Provider<Integer> version, javax.inject.Provider<com.google.gson.Gson> gson, javax.inject.Provider<HashedKeyGenerator> settingsStore, javax.inject.Provider<ScreenMarker> logger) {
      this.database = database;
      this.version = version;
      this.gson = gson;
      this.settingsStore = settingsStore;
      this.logger = logger;
   }

   @Override
   public Object get() {
      // The version Integer is unboxed, so its provider must not return null.
      return new EncryptedRecordStore(this.database.get(), this.version.get().intValue(), this.gson.get(), this.settingsStore.get(), this.logger.get());
   }
}
