/*
 * Dagger factory whose get hands out the ConsumePushNotificationActivity stored in its module,
 * read on each call rather than cached.
 */
package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

public final class ConsumePushNotificationActivityProvider implements dagger.internal.Factory
{
    public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

    public ConsumePushNotificationActivityProvider(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module)
    {
        this.module = module;
    }

    @Override
    public Object get()
    {
        ConsumePushNotificationActivity activity = module.activity;
        // Dagger's checkNotNull throws NullPointerException carrying this message if that field is
        // null.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
