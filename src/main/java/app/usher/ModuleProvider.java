/*
 * Supplies the ManagePasscodeFragment held by the FragmentHolder; Dagger's checkNotNull throws
 * NullPointerException if the holder's fragment is null.
 */
package app.usher;

public final class ModuleProvider implements dagger.internal.Factory {
    public final ManagePasscodeFragment.FragmentHolder module;

    public ModuleProvider(ManagePasscodeFragment.FragmentHolder moduleVar) {
        this.module = moduleVar;
    }

    @Override
    public Object get() {
        ManagePasscodeFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
