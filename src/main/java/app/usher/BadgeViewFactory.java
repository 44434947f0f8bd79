package app.usher;

import dagger.internal.Factory;

public final class BadgeViewFactory implements Factory {
  public final BadgeCardFragment.ComponentBuilder module;

  /**
   * The badge card fragment is its own view: each call returns the fragment held by the module.
   */
  @Override
  public Object get() {
    BadgeCardFragment fragment = module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment,
      "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public BadgeViewFactory(BadgeCardFragment.ComponentBuilder module) {
    this.module = module;
  }
}
