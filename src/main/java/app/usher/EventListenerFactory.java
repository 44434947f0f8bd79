/*
 * Dagger factory that fetches the current configuration on each get and returns the event listener
 * the accessor derives from it; nothing is cached here.
 */
package app.usher;

import com.ralrerix.usher.Usher;

public final class EventListenerFactory implements dagger.internal.Factory {
  public final UsherConfigAccessor accessor;

  public final javax.inject.Provider<Usher.Configuration> configurationProvider;

  public EventListenerFactory(
      UsherConfigAccessor accessor, javax.inject.Provider<Usher.Configuration> configurationProvider) {
    this.accessor = accessor;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Object get() {
    return accessor.getEventListener(configurationProvider.get());
  }
}
