/*
 * Dagger factory returning the FaqFragment held by its FaqModule; when the module holds null, get
 * throws NullPointerException instead.
 */
package app.usher;

public final class ModuleProvider4 implements dagger.internal.Factory {
    public final FaqFragment.FaqModule module;

    @Override
    public Object get() {
        FaqFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }

    public ModuleProvider4(FaqFragment.FaqModule faqModule) {
        this.module = faqModule;
    }
}
