/*
 * Dagger factory that builds a new ChannelProcessor on every get call from five providers:
 * database, maximum size, request listener, key generator and screen marker.
 */
package app.usher;

import android.database.sqlite.SQLiteDatabase;

public final class QueueProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<SQLiteDatabase> databaseProvider;

  public final javax.inject.Provider<Long> maxSizeProvider;

  public final javax.inject.Provider<RequestListener> storeProvider;

  public final javax.inject.Provider<HashedKeyGenerator> policyProvider;

  public final javax.inject.Provider<ScreenMarker> limiterProvider;

  public QueueProvider(
      javax.inject.Provider<SQLiteDatabase> databaseProvider,
      javax.inject.Provider<Long> maxSizeProvider,
      javax.inject.Provider<RequestListener> storeProvider,
      javax.inject.Provider<HashedKeyGenerator> policyProvider,
      javax.inject.Provider<ScreenMarker> limiterProvider) {
    this.databaseProvider = databaseProvider;
    this.maxSizeProvider = maxSizeProvider;
    this.storeProvider = storeProvider;
    this.policyProvider = policyProvider;
    this.limiterProvider = limiterProvider;
  }

  @Override
  public Object get() {
    // The maximum size is unboxed here, so a null Long from its provider throws a
    // NullPointerException; every provider is queried again on each call.
    return new ChannelProcessor(
        databaseProvider.get(),
        maxSizeProvider.get().longValue(),
        storeProvider.get(),
        policyProvider.get(),
        limiterProvider.get());
  }
}
