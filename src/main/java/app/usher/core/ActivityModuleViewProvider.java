package app.usher.core;

import com.ralrerix.usher.LocationConditionRequiredActivity;

import dagger.internal.Factory;

public final class ActivityModuleViewProvider implements Factory {
    public final LocationConditionRequiredActivity.ActivityModule module;

    public ActivityModuleViewProvider(LocationConditionRequiredActivity.ActivityModule module) {
        this.module = module;
    }

    /**
     * Returns the activity already held by the module, so the presenter's view is that screen.
     */
    @Override
    public Object get() {
        LocationConditionRequiredActivity activity = module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
