package app.usher;

/**
 * Dagger factory that builds a new BadgeQueryInterceptor from settings, a location provider and a
 * data source each time get is called.
 */
public final class ServiceFactory7 implements dagger.internal.Factory {
  public final javax.inject.Provider<Settings2> settings;

  public final javax.inject.Provider<LocationProvider> locationProvider;

  public final javax.inject.Provider<DataSource> dataSource;

  public ServiceFactory7(
      javax.inject.Provider<Settings2> settings,
      javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<DataSource> dataSource) {
    this.settings = settings;
    this.locationProvider = locationProvider;
    this.dataSource = dataSource;
  }

  @Override
  public Object get() {
    // The settings value is cast to RequestListener and the data source value to AppMarker. Values
    // of other types throw ClassCastException.
    return new BadgeQueryInterceptor((RequestListener) settings.get(), locationProvider.get(), (AppMarker) dataSource.get());
  }
}
