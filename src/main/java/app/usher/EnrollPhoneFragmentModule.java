package app.usher;

public final class EnrollPhoneFragmentModule implements dagger.internal.Factory {
    public final EnrollPhoneFragment.EnrollPhoneFragmentHolder module;

    public EnrollPhoneFragmentModule(EnrollPhoneFragment.EnrollPhoneFragmentHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the fragment already held by the module, as the presenter's view.
        EnrollPhoneFragment fragment = this.module.f;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
