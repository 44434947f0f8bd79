/*
 * Dagger factory that returns the LocationTrackingManager held by its module. Before returning, it
 * passes the manager and a null-return message to f.h.b.a.d.e0.a.
 */
package app.usher;

/**
 * Factory used by Dagger to provide the {@link LocationTrackingManager}.
 */
public final class SettingsFactory implements g.b.b {

  public final LocationTrackingManager.TrackerModule module;

  public SettingsFactory(LocationTrackingManager.TrackerModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    LocationTrackingManager manager = module.locationTrackingManager;
    f.h.b.a.d.e0.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
