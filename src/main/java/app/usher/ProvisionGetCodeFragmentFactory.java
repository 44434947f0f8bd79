package app.usher;

import dagger.internal.Factory;

public final class ProvisionGetCodeFragmentFactory implements Factory {
    public final ProvisionGetCodeFragment.GetCodeModule provider;

    public ProvisionGetCodeFragmentFactory(ProvisionGetCodeFragment.GetCodeModule getCodeModule) {
        this.provider = getCodeModule;
    }

    @Override
    public Object get() {
        // Returns whatever fragment the module holds at call time; no new fragment is created
        // here.
        ProvisionGetCodeFragment fragment = this.provider.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
