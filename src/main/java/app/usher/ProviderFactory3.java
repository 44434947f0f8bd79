/*
 * Dagger factory that returns the BadgeDeletionCurrentDeviceFragment held by its module.
 */
package app.usher;

import dagger.internal.Factory;

public final class ProviderFactory3 implements Factory {
    public final BadgeDeletionCurrentDeviceFragment.FragmentModule module;

    public ProviderFactory3(BadgeDeletionCurrentDeviceFragment.FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        BadgeDeletionCurrentDeviceFragment fragment = module.fragment;
        // Throws NullPointerException with this message if the module's fragment is null.
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
