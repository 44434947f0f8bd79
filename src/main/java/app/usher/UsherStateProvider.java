/*
 * Dagger factory that returns the BadgeCodeFragment held by its FragmentModule rather than
 * building one.
 */
package app.usher;

import dagger.internal.Factory;

public final class UsherStateProvider implements Factory<BadgeCodeFragment> {
  public final BadgeCodeFragment.FragmentModule stateHolder;

  public UsherStateProvider(BadgeCodeFragment.FragmentModule stateHolder) {
    this.stateHolder = stateHolder;
  }

  @Override 
  public BadgeCodeFragment get() {
    BadgeCodeFragment fragment = this.stateHolder.fragment;
    // Fails with NullPointerException carrying this message when the module holds no fragment.
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
