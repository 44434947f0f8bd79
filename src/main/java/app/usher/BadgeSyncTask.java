package app.usher;

/**
 * Task that passes the repository's badge limit key to its storage.
 */
public class BadgeSyncTask implements Marker5 {
  public final BadgeRepository source;

  public BadgeSyncTask(BadgeRepository source) {
    this.source = source;
  }

  public i.c.b toCompletable() {
    return i.c.b.b(this::dispatchItem);
  }

  /**
   * Deletes stored entries before the key built from the repository's badge limit.
   */
  public final void dispatchItem() {
    source.storage.deleteBefore(source.buildBadgeLimitKey());
  }
}
