/*
 * Hands the activity held by ConsumePushNotificationActivity.ActivityModule to the injection graph
 * whenever get is called.
 */
package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

public final class ConsumePushNotificationActivityProvider implements g.b.b
{
    public final ConsumePushNotificationActivity.ActivityModule module;

    public ConsumePushNotificationActivityProvider(ConsumePushNotificationActivity.ActivityModule module)
    {
        this.module = module;
    }

    @Override
    public Object get()
    {
        // Reads module.activity fresh on each call, so get returns the module's current value.
        ConsumePushNotificationActivity activity = module.activity;
        f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
