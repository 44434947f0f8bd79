/*
 * Dagger factory returning the badge fragment's own refresh subject, so every injection point
 * shares that one PublishSubject with the fragment; a null subject makes checkNotNull throw.
 */
package app.usher;

import dagger.internal.Factory;

public final class SubjectProvider implements Factory {
    public final BadgeCollectionFragment.BadgeModule module;

    public SubjectProvider(BadgeCollectionFragment.BadgeModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        io.reactivex.subjects.PublishSubject<DefaultInstanceHolder> refreshSubject = module.fragment.refreshSubject;
        dagger.internal.Preconditions.checkNotNull(refreshSubject, "Cannot return null from a non-@Nullable @Provides method");
        return refreshSubject;
    }
}
