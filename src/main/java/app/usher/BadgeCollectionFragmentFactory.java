/*
 * Dagger factory whose get() returns the fragment its BadgeModule already holds, creating nothing;
 * a null fragment throws NullPointerException with the given message.
 */
package app.usher;

import dagger.internal.Factory;

public final class BadgeCollectionFragmentFactory implements Factory {
  public final BadgeCollectionFragment.BadgeModule module;

  @Override
  public Object get() {
    BadgeCollectionFragment fragment = module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment,
      "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  public BadgeCollectionFragmentFactory(BadgeCollectionFragment.BadgeModule module) {
    this.module = module;
  }
}
