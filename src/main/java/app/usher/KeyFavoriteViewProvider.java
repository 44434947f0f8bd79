package app.usher;

/**
 * Provides the favourite keys fragment of the builder as the presenter's view.
 */
public final class KeyFavoriteViewProvider implements dagger.internal.Factory {
    public final FavoriteKeysFragment.PresenterComponentBuilder module;

    public KeyFavoriteViewProvider(FavoriteKeysFragment.PresenterComponentBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.fragment;
    }
}
