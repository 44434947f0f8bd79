/*
 * Picks, per page, which repository to load badges from: a cached record that has not expired uses
 * settings, anything else uses logger.
 */
package app.usher;

import java.util.List;

public class BadgeStreamSource implements Listener {
  public final PresenterDependencies2 dependencies;

  public BadgeStreamSource(PresenterDependencies2 dependencies) {
    this.dependencies = dependencies;
  }

  public io.reactivex.Single<List<Route>> loadPage(int page) {
    BadgeRepository2 cache;
    PresenterDependencies2 savedStateHandle = dependencies;
    CachedItemRepository dataSource = savedStateHandle.dataSource;
    int key = dataSource.cacheKey();
    // Both checks use the same cache key and a count of 1, each read again from dependencies.
    if (((LocationCacheStore) dataSource.store.cacheStore).hasRecord(key, page, 1)) {
      PresenterDependencies2 savedStateHandle2 = dependencies;
      CachedItemRepository dataSource2 = savedStateHandle2.dataSource;
      int key2 = dataSource2.cacheKey();
      if (!((LocationCacheStore) dataSource2.store.cacheStore).isExpired(key2, page, 1)) {
        cache = savedStateHandle2.settings;
      } else {
        cache = savedStateHandle2.logger;
      }
    } else {
      cache = savedStateHandle.logger;
    }
    // If the chosen source fails, settings.loadBadges for the same page supplies the result, so an
    // error from settings itself still reaches the subscriber.
    return cache.loadBadges(page).onErrorResumeNext(dependencies.settings.loadBadges(page));
  }
}
