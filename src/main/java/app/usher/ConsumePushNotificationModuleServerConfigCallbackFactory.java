/*
 * Returns the push notification activity the module holds as the server navigator's
 * ServerConfigCallback, reading the module's field on every get() instead of caching it.
 */
package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

/**
 * Provides the activity the module holds, as the server navigator's ServerConfigCallback.
 */
public final class ConsumePushNotificationModuleServerConfigCallbackFactory implements dagger.internal.Factory {
    public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

    public ConsumePushNotificationModuleServerConfigCallbackFactory(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumePushNotificationActivity activity = module.activity;
        // A null field throws NullPointerException here with this message, so this provider never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
