package app.usher;

import com.ralrerix.usher.ConsumePushNotificationActivity;

public final class ConsumePushNotificationActivityFactory implements dagger.internal.Factory {
    public final ConsumePushNotificationActivity.ActivityModule module;

    public ConsumePushNotificationActivityFactory(
            ConsumePushNotificationActivity.ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public Object get() {
        // Returns the activity held by the module on every call, not a new instance.
        ConsumePushNotificationActivity activity = module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
