/*
 * Supplies the LocationTrackingManager held in a TrackerModule's owner field as this Dagger
 * factory's result.
 */
package app.usher;

/**
 * Factory used by Dagger to provide the {@link LocationTrackingManager}.
 */
public final class SettingsFactory implements dagger.internal.Factory {

  public final LocationTrackingManager.TrackerModule module;

  public SettingsFactory(LocationTrackingManager.TrackerModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    LocationTrackingManager manager = module.owner;
    // A null owner makes this throw a NullPointerException with this message instead of returning
    // null.
    dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
