/*
 * Dagger factory that hands out the activity already stored in its module instead of creating one,
 * so every get returns that same instance; if the module's activity is null, get throws
 * NullPointerException with the given message.
 */
package app.usher;

import com.ralrerix.usher.BadgeExceedLimitationActivity;

public final class BadgeActivityFactory implements dagger.internal.Factory {
  public final BadgeExceedLimitationActivity.ExceedActivityModule module;

  @Override
  public Object get() {
    BadgeExceedLimitationActivity instance = this.module.activity;
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public BadgeActivityFactory(BadgeExceedLimitationActivity.ExceedActivityModule module) {
    this.module = module;
  }
}
