/*
 * Dagger factory that returns the activity held by its module; checkNotNull throws
 * NullPointerException with the given message when that field is null.
 */
package app.usher;

import com.ralrerix.usher.BadgeDetailActivity;

import dagger.internal.Factory;

public final class BadgeDetailActivityFactory implements Factory<BadgeDetailActivity> {

    public final BadgeDetailActivity.ActivityModule activityHolder;

    public BadgeDetailActivityFactory(BadgeDetailActivity.ActivityModule activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public BadgeDetailActivity get() {
        // Read on every get rather than captured in the constructor.
        BadgeDetailActivity activity = activityHolder.activity;
        dagger.internal.Preconditions.checkNotNull(activity,
                "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
