package app.usher;

public class ItemLoader2 extends RetryableObservable<BaseMarker3> {
  public KeyDetailListener itemSource;
  public int itemId;

  public ItemLoader2(TaskExecutor executor, ConfigMarker5 config, KeyDetailListener listener) {
    super(executor, config);
    itemSource = listener;
  }

  /**
   * The id of the item the next createObservable() fetches.
   */
  public void setId(int id) {
    itemId = id;
  }

  @Override
  public io.reactivex.Single<BaseMarker3> createObservable() {
    KeyDetailListener source = itemSource;
    return ((BadgeSyncRepository) source).fetchBadge(itemId);
  }

  /**
   * createObservable under the name the item list loader calls: the badge of itemId.
   */
  public io.reactivex.Single<BaseMarker3> current() {
    return createObservable();
  }
}
