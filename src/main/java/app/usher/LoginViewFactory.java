package app.usher;

public final class LoginViewFactory implements dagger.internal.Factory {
    public final BadgeLoginFragment.FragmentModule module;

    public LoginViewFactory(BadgeLoginFragment.FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the fragment already held by the module, as the presenter's view.
        BadgeLoginFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
