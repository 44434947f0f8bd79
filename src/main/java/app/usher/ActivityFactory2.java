/*
 * Supplies the activity held by an ActivityModule to dagger on each get call, and refuses to hand
 * out null.
 */
package app.usher;

import com.ralrerix.usher.LocationConditionRequiredActivity;

import dagger.internal.Factory;

public final class ActivityFactory2 implements Factory<LocationConditionRequiredActivity> {

  public final LocationConditionRequiredActivity.ActivityModule activityProvider;

  public ActivityFactory2(LocationConditionRequiredActivity.ActivityModule activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationConditionRequiredActivity get() {
    LocationConditionRequiredActivity activity = activityProvider.activity;
    // checkNotNull throws a NullPointerException with this message when the module's activity
    // field is null.
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
