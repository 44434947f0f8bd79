/*
 * Adapts CachedItemRepository to the badge repository interface; loadBadges(page) returns the
 * delegate's loadItems(page) unchanged.
 */
package app.usher;

import java.util.List;

public class DelegatingStreamSource implements BadgeRepository2 {

  public final CachedItemRepository delegate;

  public DelegatingStreamSource(CachedItemRepository delegate) {
    this.delegate = delegate;
  }

  @Override
  public io.reactivex.Single<List<Route>> loadBadges(int page) {
    return delegate.loadItems(page);
  }
}
