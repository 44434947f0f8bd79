/*
 * Dagger factory that hands out the fragment held by its module each time get is called.
 */
package app.usher;

import dagger.internal.Preconditions;

public final class ModelProvider2 implements dagger.internal.Factory {
    public final ServerSwitchFragment.FragmentHolder module;

    public ModelProvider2(ServerSwitchFragment.FragmentHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ServerSwitchFragment fragment = this.module.fragment;
        // Throws NullPointerException with this message while the module's fragment is still null.
        Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
