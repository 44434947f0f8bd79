/*
 * Dagger factory that, on every get call, builds a new LocationTrackingManager around the service
 * in the held ServiceHolder and checks that it is non-null before returning it.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalLocationTrackingService;

import dagger.internal.Factory;

public final class LocationTrackingFactory implements Factory {
  public final UsherInternalLocationTrackingService.ServiceHolder module;

  @Override
  public Object get() {
    LocationTrackingManager manager = new LocationTrackingManager(
      module.service);
    dagger.internal.Preconditions.checkNotNull(manager, 
      "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public LocationTrackingFactory(UsherInternalLocationTrackingService.ServiceHolder module) {
    this.module = module;
  }
}
