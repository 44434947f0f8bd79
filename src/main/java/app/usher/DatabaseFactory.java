/*
 * Dagger factory whose get() asks the helper provider for a helper and returns that helper's
 * writable database. If the database is null, it throws NullPointerException with the Provides
 * message.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<UsherRoomDatabaseHelper> helperProvider;

    public DatabaseFactory(final javax.inject.Provider<UsherRoomDatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        SQLiteDatabase writableDatabase = this.helperProvider.get().getWritableDatabase();
        dagger.internal.Preconditions.checkNotNull(writableDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return writableDatabase;
    }

}
