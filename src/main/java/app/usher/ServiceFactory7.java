package app.usher;

/**
 * Builds a new BadgeQueryInterceptor on every get, from the three providers in constructor order.
 */
public final class ServiceFactory7 implements g.b.b {
  public final j.a.a<Settings2> settings;

  public final j.a.a<LocationProvider> locationProvider;

  public final j.a.a<DataSource> dataSource;

  public ServiceFactory7(
      j.a.a<Settings2> settings,
      j.a.a<LocationProvider> locationProvider,
      j.a.a<DataSource> dataSource) {
    this.settings = settings;
    this.locationProvider = locationProvider;
    this.dataSource = dataSource;
  }

  @Override
  public Object get() {
    return new BadgeQueryInterceptor(settings.get(), locationProvider.get(), dataSource.get());
  }
}
