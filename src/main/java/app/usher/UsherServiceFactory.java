/*
 * Dagger factory that builds a new CachedItemRepository on each get from the current values of its
 * two providers.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsherServiceFactory implements Factory {
  public final Provider<ConfigHolder2> firstProvider;

  public final Provider<AppMarker> secondProvider;

  public UsherServiceFactory(Provider<ConfigHolder2> firstProvider, Provider<AppMarker> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // The ConfigHolder2 value goes first and the AppMarker value second.
    return new CachedItemRepository(firstProvider.get(), secondProvider.get());
  }
}
