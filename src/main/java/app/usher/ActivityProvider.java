package app.usher;

import com.ralrerix.usher.UsherActivity;

import dagger.internal.Factory;

public final class ActivityProvider implements Factory<UsherActivity> {
  public final UsherActivity.ActivityHolder module;

  public ActivityProvider(UsherActivity.ActivityHolder module) {
    this.module = module;
  }

  /**
   * Reads module.activity on every call, so it reflects the holder's current value.
   */
  @Override
  public UsherActivity get() {
    UsherActivity activity = module.activity;
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
