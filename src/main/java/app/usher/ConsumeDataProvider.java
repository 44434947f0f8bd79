/*
 * Dagger factory that supplies the Lifecycle of the activity held by its module, read again on
 * every get call.
 */
package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ConsumeDataProvider implements dagger.internal.Factory {
  public final ConsumeDataActivity.ConsumeDataActivityModule module;

  public ConsumeDataProvider(ConsumeDataActivity.ConsumeDataActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    androidx.lifecycle.Lifecycle provideLifecycle = module.activity.getLifecycle();
    // A null lifecycle throws a NullPointerException with this message here, so null is never
    // handed out.
    dagger.internal.Preconditions.checkNotNull(provideLifecycle, "Cannot return null from a non-@Nullable @Provides method");
    return provideLifecycle;
  }
}
