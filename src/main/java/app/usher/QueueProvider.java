package app.usher;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates a new ChannelProcessor on every get; no instance is cached here.
 */
public final class QueueProvider implements g.b.b {
  public final j.a.a<SQLiteDatabase> databaseProvider;

  public final j.a.a<Long> maxSizeProvider;

  public final j.a.a<RequestListener> storeProvider;

  public final j.a.a<HashedKeyGenerator> policyProvider;

  public final j.a.a<RateLimiter> limiterProvider;

  public QueueProvider(
      j.a.a<SQLiteDatabase> databaseProvider,
      j.a.a<Long> maxSizeProvider,
      j.a.a<RequestListener> storeProvider,
      j.a.a<HashedKeyGenerator> policyProvider,
      j.a.a<RateLimiter> limiterProvider) {
    this.databaseProvider = databaseProvider;
    this.maxSizeProvider = maxSizeProvider;
    this.storeProvider = storeProvider;
    this.policyProvider = policyProvider;
    this.limiterProvider = limiterProvider;
  }

  @Override
  public Object get() {
    // maxSizeProvider must not yield null, because unboxing a null Long throws
    // NullPointerException.
    return new ChannelProcessor(
        databaseProvider.get(),
        maxSizeProvider.get().longValue(),
        storeProvider.get(),
        policyProvider.get(),
        limiterProvider.get());
  }
}
