/*
 * Dagger factory that provides the activity stored in a ConsumePushNotificationActivityModule. get
 * reads the module's activity field on every call and throws through checkNotNull if that field is
 * null, so the module must hold the activity before anything injects it.
 */
package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

public final class ConsumePushNotificationActivityFactory implements dagger.internal.Factory {
    public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

    public ConsumePushNotificationActivityFactory(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule consumePushNotificationActivityModule) {
        this.module = consumePushNotificationActivityModule;
    }

    @Override
    public Object get() {
        ConsumePushNotificationActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
