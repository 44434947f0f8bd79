package app.usher;

public class ItemLoader2 extends RetryableObservable<BaseMarker3> {
  public KeyDetailListener itemSource;
  public int itemId;

  public ItemLoader2(TaskExecutor executor, SchedulerHolder config, KeyDetailListener listener) {
    super(executor, config);
    itemSource = listener;
  }

  @Override
  public io.reactivex.Single<BaseMarker3> createObservable() {
    KeyDetailListener source = itemSource;
    return ((BadgeSyncRepository) source).fetchBadge(itemId);
  }
}
