package app.usher;

public final class GetCodeViewFactory implements dagger.internal.Factory {
    public final ProvisionGetCodeFragment.GetCodeModule module;

    public GetCodeViewFactory(ProvisionGetCodeFragment.GetCodeModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the fragment already held by the module, as the presenter's view.
        ProvisionGetCodeFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
