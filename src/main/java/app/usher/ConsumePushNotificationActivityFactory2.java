/*
 * Dagger factory that returns the activity stored in its module, after passing it to
 * Utils.checkNotNull with the non-@Nullable provides message. No new object is created: each get
 * returns whatever the module field holds at that moment.
 */
package app.usher;

import app.common.Utils;
import com.ralrerix.usher.ConsumePushNotificationActivity;
import dagger.internal.Factory;

public final class ConsumePushNotificationActivityFactory2
    implements Factory
{

    public ConsumePushNotificationActivityFactory2(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule consumepushnotificationactivitymodule)
    {
        module = consumepushnotificationactivitymodule;
    }

    @Override
    public final Object get()
    {
        ConsumePushNotificationActivity activity = module.activity;
        Utils.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;
}
