/*
 * Builds a FavoriteKeyUiModel from the locally stored badge ids and the favorite-keys store. With
 * forceRefresh set, the remote source's Single runs first and its list is ignored. The result is
 * built afterwards, so a remote error fails the whole Single. forceRefresh also sets the store's
 * includeHidden flag.
 */
package app.usher;

import java.util.List;

/**
 * Load the list of devices .
 */
public class LoadDeviceListUseCase extends RetryableObservable<AbstractMarker3> {

  public ItemListObservable remoteSource;
  public BadgeListPresenter localSource;
  public FavoriteKeysLoader store;

  public boolean forceRefresh;

  @Override
  public io.reactivex.Single<AbstractMarker3> createObservable() {
    return forceRefresh ?
        remoteSource.createObservable()
            .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<List, io.reactivex.SingleSource>) list -> io.reactivex.Single.fromCallable(this::buildResult)))
        : io.reactivex.Single.fromCallable(this::buildResult);
  }


  public final AbstractMarker3 buildResult() {
    List<Pair2<Integer, String>> localDevices = localSource.loadBadgeIds();
    FavoriteKeysLoader store = this.store;
    store.includeHidden = forceRefresh;
    // blockingGet waits for the store's Single inside this callable, on whatever thread runs the
    // outer Single, and rethrows the store's error.
    List<ComparableValue> favorites = (List) store.createObservable().blockingGet();

    return new FavoriteKeyUiModel(favorites, localDevices);
  }

  public LoadDeviceListUseCase(TaskExecutor executionContext,
                SchedulerHolder errorHandler,
                FavoriteKeysLoader store,
                ItemListObservable remoteSource,
                BadgeListPresenter localSource) {
    super(executionContext, errorHandler);
    this.store = store;
    this.remoteSource = remoteSource;
    this.localSource = localSource;
  }

  public LoadDeviceListUseCase setForceRefresh(boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
    return this;
  }

}
