/*
 * Dagger factory that returns the driveService field of the activity held by the given module,
 * reading it again on every get() call.
 */
package app.usher;

import com.ralrerix.usher.ManageCloudServerInstanceActivity;

public final class ActivityFieldFactory
    implements dagger.internal.Factory {
    public final ManageCloudServerInstanceActivity.ActivityModule activity;

    public ActivityFieldFactory(ManageCloudServerInstanceActivity.ActivityModule activity) {
        this.activity = activity;
    }

    @Override public Object get() {
        return
            activity.activity.driveService;
    }
}
