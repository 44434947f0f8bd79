/*
 * Dagger factory that hands out the ConsumeDataActivity held by its module, failing fast when the
 * module holds none.
 */
package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ActivityModuleFactory implements dagger.internal.Factory {
  public final ConsumeDataActivity.ConsumeDataActivityModule moduleProvider;

  @Override
  public Object get() {
    ConsumeDataActivity activity = moduleProvider.activity;
    // A null activity throws here rather than reaching dependents, because the provider is not
    // marked nullable.
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  public ActivityModuleFactory(ConsumeDataActivity.ConsumeDataActivityModule consumeDataActivityModule) {
    moduleProvider = consumeDataActivityModule;
  }
}
