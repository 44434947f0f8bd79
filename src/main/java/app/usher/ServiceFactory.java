/*
 * A Dagger factory that creates a new FavoriteRequestBuilder on every get().
 */
package app.usher;

public final class ServiceFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BadgeApi> dataSourceProvider;
  public final javax.inject.Provider<Settings2> repositoryProvider;
  public final javax.inject.Provider<Callback4> helperProvider;

  public ServiceFactory(javax.inject.Provider<BadgeApi> dataSourceProvider, javax.inject.Provider<Settings2> repositoryProvider, javax.inject.Provider<Callback4> helperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    // The BadgeApi provider is passed on unresolved. The other two providers are resolved now, and
    // the Settings2 instance is cast to RequestListener.
    return new FavoriteRequestBuilder(dataSourceProvider, (RequestListener) repositoryProvider.get(), helperProvider.get());
  }
}
