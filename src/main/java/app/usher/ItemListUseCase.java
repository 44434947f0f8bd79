/*
 * Loads one page of beacon records, either refreshed through the repository's notification fetch
 * or from the first-page loader of the local data source.
 */
package app.usher;

import java.util.List;

public class ItemListUseCase extends RetryableObservable<List<BeaconRecord>> {
  public int pageIndex;
  public AccessCallback repository;
  public boolean forceRefresh;

  public ItemListUseCase(TaskExecutor taskExecutor,
                         ConfigMarker5 scheduler,
                         AccessCallback repository) {
    super(taskExecutor, scheduler);
    this.repository = repository;
  }

  /**
   * Stores the page and the refresh choice on this shared instance and returns it for chaining
   * into createObservable; a null position throws on unboxing.
   */
  public ItemListUseCase setPage(Integer position, boolean reload) {
    this.pageIndex = position;
    this.forceRefresh = reload;
    return this;
  }

  @Override
  public io.reactivex.Single<List<BeaconRecord>> createObservable() {

    // Both paths cast repository to RoomDataSource, so any other AccessCallback type fails with
    // ClassCastException.
    io.reactivex.Single result = forceRefresh
        ? ((RoomDataSource) repository).repository.trueResult.fetchNotifications(pageIndex)
        : ((RoomDataSource) repository).loadFirstPage(pageIndex);

    return result;
  }
}
