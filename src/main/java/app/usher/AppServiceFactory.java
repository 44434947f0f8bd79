/*
 * Supplies Dagger with the activity that hosts the badge module's fragment, reading it again on
 * every get call.
 */
package app.usher;

import dagger.internal.Factory;

public final class AppServiceFactory implements Factory {
    public final BadgeCollectionFragment.BadgeModule module;

    public AppServiceFactory(BadgeCollectionFragment.BadgeModule badgeModule) {
        this.module = badgeModule;
    }

    @Override
    public Object get() {
        androidx.fragment.app.FragmentActivity activity = this.module.fragment.getActivity();
        // getActivity returns null while the fragment is detached, and the check then throws
        // instead of injecting null.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
