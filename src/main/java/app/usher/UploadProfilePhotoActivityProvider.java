/*
 * Dagger factory that hands out the activity stored in an
 * UploadProfilePhotoActivity.ActivityModule. get throws NullPointerException with the @Provides
 * message when the module's activity is null.
 */
package app.usher;

import com.ralrerix.usher.UploadProfilePhotoActivity;

public final class UploadProfilePhotoActivityProvider implements dagger.internal.Factory {
    public final UploadProfilePhotoActivity.ActivityModule module;

    @Override
    public Object get() {
        UploadProfilePhotoActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public UploadProfilePhotoActivityProvider(UploadProfilePhotoActivity.ActivityModule module) {
        this.module = module;
    }
}
