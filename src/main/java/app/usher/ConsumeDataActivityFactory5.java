/*
 * Dagger factory that returns the ConsumeDataActivity held by its module.
 */
package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

import dagger.internal.Factory;

public final class ConsumeDataActivityFactory5 implements Factory {
  public final ConsumeDataActivity.ConsumeDataActivityModule module;

  public ConsumeDataActivityFactory5(ConsumeDataActivity.ConsumeDataActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ConsumeDataActivity activity = module.activity;
    // Throws NullPointerException with this message if the module's activity is null.
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
