package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

/**
 * Provides the module's host fragment; the activity module has none, so this is null.
 */
public final class ConsumePushNotificationModuleFragmentFactory implements dagger.internal.Factory {
    public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

    public ConsumePushNotificationModuleFragmentFactory(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.provideFragmentInActivity();
    }
}
