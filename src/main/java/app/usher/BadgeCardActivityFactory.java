/*
 * A Dagger factory that provides the Activity hosting the module's badge card fragment.
 */
package app.usher;

import android.app.Activity;

import dagger.internal.Factory;

public final class BadgeCardActivityFactory implements Factory {
  public final BadgeCardFragment.ComponentBuilder module;

  /**
   * Returns the activity the badge card fragment is attached to.
   */
  @Override
  public Object get() {
    Activity activity = module.fragment.getActivity();
    // When the fragment is not attached, getActivity gives null, and this check throws
    // NullPointerException with the message.
    dagger.internal.Preconditions.checkNotNull(activity,
      "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  public BadgeCardActivityFactory(BadgeCardFragment.ComponentBuilder module) {
    this.module = module;
  }
}
