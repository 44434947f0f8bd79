/*
 * Dagger factory that returns the activity already stored in the given ActivityModule instead of
 * creating one.
 */
package app.usher;

import com.ralrerix.usher.ManageCloudServerInstanceActivity;

import dagger.internal.Factory;

public final class ActivityProvider2 implements Factory<ManageCloudServerInstanceActivity> {
    public final ManageCloudServerInstanceActivity.ActivityModule module;

    public ActivityProvider2(ManageCloudServerInstanceActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public ManageCloudServerInstanceActivity get() {
        ManageCloudServerInstanceActivity activity = module.activity;
        // Dagger's check throws a NullPointerException with this message when the module's
        // activity field is null, so the module must hold its activity before anything is
        // injected.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
