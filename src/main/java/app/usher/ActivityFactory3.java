/*
 * Dagger factory that builds a new ServerListLoader on each get, passing it the current Gson and
 * TaggedMarker from the two providers. The providers are read at call time, so each loader gets
 * whatever instances they return then.
 */
package app.usher;

/**
 * Factory used by Dagger to create a new instance of {@link ServerListLoader}.
 */
public final class ActivityFactory3 implements dagger.internal.Factory {
  public final javax.inject.Provider<com.google.gson.Gson> sessionProvider;

  public final javax.inject.Provider<TaggedMarker> configProvider;

  public ActivityFactory3(javax.inject.Provider<com.google.gson.Gson> sessionProvider,
      javax.inject.Provider<TaggedMarker> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return new ServerListLoader(sessionProvider.get(), configProvider.get());
  }
}
