/*
 * Dagger factory that hands out the DesktopPairingResultFragment held by its PresenterBuilder
 * module.
 */
package app.usher;

public final class ModuleValueProvider implements dagger.internal.Factory {
    public final DesktopPairingResultFragment.PresenterBuilder module;

    public ModuleValueProvider(DesktopPairingResultFragment.PresenterBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        DesktopPairingResultFragment fragment = this.module.fragment;
        // Throws NullPointerException with this message if the module's fragment is null.
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
