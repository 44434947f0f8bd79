/*
 * Dagger factory that returns the BadgeManagementFragment held by its module, the same object each
 * time; get throws NullPointerException if that field is null.
 */
package app.usher;

public final class SettingsModuleFactory implements dagger.internal.Factory {
  public final BadgeManagementFragment.PresenterModule module;

  @Override
  public Object get() {
    BadgeManagementFragment fragment = this.module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public SettingsModuleFactory(BadgeManagementFragment.PresenterModule module) {
    this.module = module;
  }
}
