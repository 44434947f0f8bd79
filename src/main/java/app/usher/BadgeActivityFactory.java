package app.usher;

import com.ralrerix.usher.BadgeExceedLimitationActivity;

/**
 * Returns the activity already held by the module instead of creating one. Every get() yields that
 * same instance.
 */
public final class BadgeActivityFactory implements dagger.internal.Factory {
  public final BadgeExceedLimitationActivity.ExceedActivityModule module;

  @Override
  public Object get() {
    BadgeExceedLimitationActivity instance = this.module.activity;
    f.h.b.a.d.e0.a(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public BadgeActivityFactory(BadgeExceedLimitationActivity.ExceedActivityModule module) {
    this.module = module;
  }
}
