/*
 * Dagger factory that returns the fragment held by its component builder; checkNotNull throws
 * NullPointerException with the given message when it is null.
 */
package app.usher;

import dagger.internal.Factory;

public final class PresenterFactory4 implements Factory<BadgeCardFragment> {

    public final BadgeCardFragment.ComponentBuilder holder;

    public PresenterFactory4(BadgeCardFragment.ComponentBuilder holder) {
        this.holder = holder;
    }

    @Override
    public BadgeCardFragment get() {
        // Read on each get, so a later change to the builder's field is picked up.
        BadgeCardFragment fragment = holder.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment,
                "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
