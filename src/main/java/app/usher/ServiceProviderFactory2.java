/*
 * Each get returns the fragment stored in the builder, throwing NullPointerException with the
 * given message if that field is null; it never creates a fragment.
 */
package app.usher;

public final class ServiceProviderFactory2 implements dagger.internal.Factory {
    public final FavoriteKeysFragment.PresenterComponentBuilder module;

    public ServiceProviderFactory2(FavoriteKeysFragment.PresenterComponentBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FavoriteKeysFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
