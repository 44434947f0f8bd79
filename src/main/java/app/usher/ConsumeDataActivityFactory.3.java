package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ConsumeDataActivityFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ActivityModule module;

    public ConsumeDataActivityFactory(ConsumeDataActivity.ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public Object get() {
        // Returns the activity held by the module on every call, never a new one.
        ConsumeDataActivity activity = module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
