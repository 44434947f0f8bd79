package app.usher;

/**
 * Factory used by Dagger to create a new instance of {@link ServerListLoader}.
 */
public final class ActivityFactory3 implements g.b.b {
  public final j.a.a<f.h.e.k_2> sessionProvider;

  public final j.a.a<TaggedMarker> configProvider;

  public ActivityFactory3(j.a.a<f.h.e.k_2> sessionProvider,
      j.a.a<TaggedMarker> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ServerListLoader, taking fresh values from both providers.
    return new ServerListLoader(sessionProvider.get(), configProvider.get());
  }
}
