package app.usher;

/**
 * Task that passes the repository's badge limit key to its storage.
 */
public class BadgeSyncTask implements BadgeListSource, Marker {
  public final BadgeRepository source;

  public BadgeSyncTask(BadgeRepository source) {
    this.source = source;
  }

  public io.reactivex.Completable toCompletable() {
    return io.reactivex.Completable.fromAction(this::dispatchItem);
  }

  /**
   * Removes the stored badge limit list, the entry under the key the repository builds.
   */
  public final void dispatchItem() {
    source.storage.remove(source.buildBadgeLimitKey());
  }
}
