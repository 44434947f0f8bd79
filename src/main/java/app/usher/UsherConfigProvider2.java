/*
 * Dagger factory that hands out the BadgeLoginFragment already stored in its FragmentModule
 * instead of creating one.
 */
package app.usher;

import dagger.internal.Factory;

public final class UsherConfigProvider2 implements Factory<BadgeLoginFragment> {
  public final BadgeLoginFragment.FragmentModule configHolder;

  public UsherConfigProvider2(BadgeLoginFragment.FragmentModule aReference) {
    this.configHolder = aReference;
  }

  @Override 
  public BadgeLoginFragment get() {
    BadgeLoginFragment fragment = this.configHolder.fragment;
    // A module whose fragment is still null makes get throw NullPointerException with this
    // message.
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
