/*
 * Dagger factory that returns the ConsumeKeyDataActivity stored in its module on each get call.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;
import dagger.internal.Factory;

public final class ActivityFactory implements Factory {
  public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

  public ActivityFactory(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ConsumeKeyDataActivity activity = module.activity;
    // If the activity is null, get throws a NullPointerException with this message instead of
    // returning it.
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

}
