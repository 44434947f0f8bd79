/*
 * Returns the push notification activity held by the module as the presenter's
 * ConsumePushNotificationView, reading the module's field each time get() runs.
 */
package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

/**
 * Provides the activity the module holds, as the presenter's ConsumePushNotificationView.
 */
public final class ConsumePushNotificationModuleViewFactory implements dagger.internal.Factory {
    public final ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module;

    public ConsumePushNotificationModuleViewFactory(ConsumePushNotificationActivity.ConsumePushNotificationActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumePushNotificationActivity activity = module.activity;
        // If the field is null, this throws NullPointerException with the message rather than
        // handing the presenter a null view.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
