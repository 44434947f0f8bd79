package app.usher;

public final class ServiceProviderFactory2 implements g.b.b {
    public final FavoriteKeysFragment.PresenterComponentBuilder module;

    public ServiceProviderFactory2(FavoriteKeysFragment.PresenterComponentBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the fragment held by the builder, the same instance on every call.
        FavoriteKeysFragment fragment = this.module.fragment;
        f.h.b.a.d.e0.a(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
