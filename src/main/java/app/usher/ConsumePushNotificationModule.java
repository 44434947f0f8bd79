package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

/**
 * Factory used by Dagger that calls the {@link ConsumePushNotificationActivity} module and returns {@code null}.
 */
public final class ConsumePushNotificationModule implements dagger.internal.Factory {

  public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

  public ConsumePushNotificationModule(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The module is called only for its effect, and the result is discarded. This factory always
    // provides null.
    module.provideActivity();
    return null;
  }
}
