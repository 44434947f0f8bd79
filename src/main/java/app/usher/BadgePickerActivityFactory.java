/*
 * Dagger factory that returns the BadgePickerActivity held by its module. checkNotNull throws with
 * the given message if the module has no activity set.
 */
package app.usher;

import com.ralrerix.usher.BadgePickerActivity;

/**
 * Factory used by Dagger to provide the {@link BadgePickerActivity}.
 */
public final class BadgePickerActivityFactory implements dagger.internal.Factory {

  public final BadgePickerActivity.ActivityHolder module;

  public BadgePickerActivityFactory(BadgePickerActivity.ActivityHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    BadgePickerActivity activity = module.activity;
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
