package app.usher;

import android.database.sqlite.SQLiteDatabase;

public final class AppStoreProvider implements g.b.b {
    public final j.a.a<HashedKeyGenerator> repoProvider;
    public final j.a.a<SQLiteDatabase> databaseProvider;
    public final j.a.a<ScreenMarker> cacheProvider;

    public AppStoreProvider(j.a.a<HashedKeyGenerator> repoProvider, j.a.a<SQLiteDatabase> databaseProvider, j.a.a<ScreenMarker> cacheProvider) {
        this.repoProvider = repoProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new AppStore from the current values of the three providers.
        return new AppStore(this.repoProvider.get(), this.databaseProvider.get(), this.cacheProvider.get());
    }
}
