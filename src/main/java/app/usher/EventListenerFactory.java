package app.usher;

import com.ralrerix.usher.Usher;

public final class EventListenerFactory implements g.b.b {
  public final UsherConfigAccessor accessor;

  public final j.a.a<Usher.Configuration> configurationProvider;

  public EventListenerFactory(
      UsherConfigAccessor accessor, j.a.a<Usher.Configuration> configurationProvider) {
    this.accessor = accessor;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Each get call resolves the configuration again and passes it to the accessor.
   */
  @Override
  public Object get() {
    return accessor.getEventListener(configurationProvider.get());
  }
}
