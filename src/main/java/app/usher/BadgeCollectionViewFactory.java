package app.usher;

import dagger.internal.Factory;

/**
 * Provides the badge collection fragment held by the module as the collection presenter's view.
 */
public final class BadgeCollectionViewFactory implements Factory {
    public final BadgeCollectionFragment.BadgeModule module;

    public BadgeCollectionViewFactory(BadgeCollectionFragment.BadgeModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        BadgeCollectionFragment fragment = module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
