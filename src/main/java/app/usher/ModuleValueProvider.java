package app.usher;

public final class ModuleValueProvider implements g.b.b {
    public final DesktopPairingResultFragment.PresenterBuilder module;

    public ModuleValueProvider(DesktopPairingResultFragment.PresenterBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the fragment already held by the module.
        DesktopPairingResultFragment fragment = this.module.fragment;
        f.h.b.a.d.e0.a(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
