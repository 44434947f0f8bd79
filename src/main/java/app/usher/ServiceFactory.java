package app.usher;

public final class ServiceFactory implements g.b.b {
  public final j.a.a<BadgeApi> dataSourceProvider;
  public final j.a.a<Settings2> repositoryProvider;
  public final j.a.a<Callback4> helperProvider;

  public ServiceFactory(j.a.a<BadgeApi> dataSourceProvider, j.a.a<Settings2> repositoryProvider, j.a.a<Callback4> helperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object get() {
    return new FavoriteRequestBuilder(dataSourceProvider, repositoryProvider.get(), helperProvider.get());
  }
}
