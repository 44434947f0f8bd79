/*
 * Dagger factory that hands out the fragment the component builder already holds. It passes the
 * fragment through Dagger's non-null precondition, so a missing fragment fails with the given
 * message instead of returning null.
 */
package app.usher;

import dagger.internal.Factory;

public final class FragmentProvider implements Factory {
    public final BadgeDeletionOtherDeviceFragment.ComponentBuilder module;

    public FragmentProvider(BadgeDeletionOtherDeviceFragment.ComponentBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        BadgeDeletionOtherDeviceFragment provideFragment = module.fragment;
        dagger.internal.Preconditions.checkNotNull(provideFragment,
                "Cannot return null from a non-@Nullable @Provides method");
        return provideFragment;
    }
}
