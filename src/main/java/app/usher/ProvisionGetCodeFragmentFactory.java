/*
 * Factory that hands out the fragment held by the GetCodeModule it was built with, the same
 * instance on every get call.
 */
package app.usher;

import g.b.Factory;

public final class ProvisionGetCodeFragmentFactory implements Factory {
    public final ProvisionGetCodeFragment.GetCodeModule provider;

    public ProvisionGetCodeFragmentFactory(ProvisionGetCodeFragment.GetCodeModule getCodeModule) {
        this.provider = getCodeModule;
    }

    @Override
    public Object get() {
        ProvisionGetCodeFragment fragment = this.provider.fragment;
        f.h.b.a.d.e0.a(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
