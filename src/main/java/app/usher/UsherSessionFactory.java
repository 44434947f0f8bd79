/*
 * Dagger factory that builds a new UserProfileMapper from five providers on each get.
 */
package app.usher;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsherSessionFactory implements Factory<UserProfileMapper> {
  /**
   * The five providers are fixed at construction and only read in get.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<AuthConfigMapper> authConfigMapperProvider;

  public final Provider<UrlResolver> urlResolverProvider;

  public final Provider<TaggedMarker> taggedMarkerProvider;

  public final Provider<AppMarker> appMarkerProvider;

  public UsherSessionFactory(
      Provider<Gson> gsonProvider,
      Provider<AuthConfigMapper> authConfigMapperProvider,
      Provider<UrlResolver> urlResolverProvider,
      Provider<TaggedMarker> taggedMarkerProvider,
      Provider<AppMarker> appMarkerProvider) {
    this.gsonProvider = gsonProvider;
    this.authConfigMapperProvider = authConfigMapperProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.taggedMarkerProvider = taggedMarkerProvider;
    this.appMarkerProvider = appMarkerProvider;
  }

  @Override 
  public UserProfileMapper get() {
    // Each provider's get runs once per call, in constructor-parameter order, and nothing is
    // cached, so every call yields a fresh mapper with whatever instances the providers return.
    return new UserProfileMapper(
        gsonProvider.get(),
        authConfigMapperProvider.get(),
        urlResolverProvider.get(),
        taggedMarkerProvider.get(),
        appMarkerProvider.get());
  }
}
