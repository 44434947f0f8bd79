package app.usher;

public final class SettingsModuleFactory implements g.b.b {
  public final BadgeManagementFragment.PresenterModule module;

  @Override
  public Object get() {
    // Returns the module's existing fragment; each get() yields that same instance.
    BadgeManagementFragment fragment = this.module.fragment;
    f.h.b.a.d.e0.a(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public SettingsModuleFactory(BadgeManagementFragment.PresenterModule module) {
    this.module = module;
  }
}
