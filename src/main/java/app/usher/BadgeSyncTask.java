package app.usher;

/**
 * Task that passes the repository's badge limit key to its storage.
 */
public class BadgeSyncTask implements Marker5 {
  public final BadgeRepository source;

  public BadgeSyncTask(BadgeRepository source) {
    this.source = source;
  }

  public io.reactivex.Completable toCompletable() {
    return io.reactivex.Completable.fromAction(this::dispatchItem);
  }

  /**
   * Deletes stored entries before the key built from the repository's badge limit.
   */
  public final void dispatchItem() {
    source.storage.deleteBefore(source.buildBadgeLimitKey());
  }
}
