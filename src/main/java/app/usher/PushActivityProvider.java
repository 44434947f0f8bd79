package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

/**
 * Dagger factory that returns the ConsumePushNotificationActivity held by its module.
 */
public final class PushActivityProvider implements dagger.internal.Factory {
  public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

  public PushActivityProvider(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ConsumePushNotificationActivity provideActivity = module.activity;
    // A null activity throws NullPointerException with this message instead of being injected.
    dagger.internal.Preconditions.checkNotNull(provideActivity, "Cannot return null from a non-@Nullable @Provides method");
    return provideActivity;
  }
}
