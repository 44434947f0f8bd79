/*
 * Each get call returns the activity stored in the given ActivityHolder, after handing it and a
 * message about null returns to a check.
 */
package app.usher;

import com.ralrerix.usher.UsherActivity;

import app.usher.Factory;

public final class ActivityProvider implements Factory<UsherActivity> {
  public final UsherActivity.ActivityHolder module;

  public ActivityProvider(UsherActivity.ActivityHolder module) {
    this.module = module;
  }

  @Override
  public UsherActivity get() {
    UsherActivity activity = module.activity;
    f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
