package app.usher;

import dagger.internal.Factory;

public final class ResultCallbackFactory implements Factory {
  public final BadgeCardFragment.ComponentBuilder module;

  /**
   * The badge card fragment is its own result callback: each call returns the fragment held by the module.
   */
  @Override
  public Object get() {
    BadgeCardFragment fragment = module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment,
      "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public ResultCallbackFactory(BadgeCardFragment.ComponentBuilder module) {
    this.module = module;
  }
}
