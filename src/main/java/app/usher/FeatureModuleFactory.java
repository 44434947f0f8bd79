/*
 * Dagger factory that returns the WelcomeUsherFragment held by its module, the same object each
 * time; get throws NullPointerException if that field is null.
 */
package app.usher;

public final class FeatureModuleFactory implements dagger.internal.Factory {
  public final WelcomeUsherFragment.PresenterModule module;

  @Override
  public Object get() {
    WelcomeUsherFragment fragment = this.module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public FeatureModuleFactory(WelcomeUsherFragment.PresenterModule module) {
    this.module = module;
  }
}
