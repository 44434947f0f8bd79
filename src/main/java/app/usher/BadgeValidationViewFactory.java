package app.usher;

import dagger.internal.Factory;

public final class BadgeValidationViewFactory implements Factory {
  public final BadgeCodeFragment.FragmentModule module;

  /**
   * The code keypad fragment is the validation presenter's view: each call returns the fragment
   * held by the module.
   */
  @Override
  public Object get() {
    BadgeCodeFragment fragment = module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment,
      "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public BadgeValidationViewFactory(BadgeCodeFragment.FragmentModule module) {
    this.module = module;
  }
}
