/*
 * Dagger factory that hands out the activity held by the module; if that field is null,
 * checkNotNull throws a NullPointerException with the given message instead of returning.
 */
package app.usher;

import com.ralrerix.usher.BadgeRestrictionActivity;

import dagger.internal.Factory;

public final class BadgeRestrictionActivityProvider implements Factory {
    public final BadgeRestrictionActivity.ActivityModule holder;

    public BadgeRestrictionActivityProvider(BadgeRestrictionActivity.ActivityModule holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        BadgeRestrictionActivity activity = holder.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
