/*
 * Dagger factory that returns the BadgeCardFragment held by its component builder, throwing a
 * NullPointerException with the non-null @Provides message if none was set.
 */
package app.usher;

public final class ApiServiceFactory implements dagger.internal.Factory {

    public final BadgeCardFragment.ComponentBuilder module;

    public ApiServiceFactory(BadgeCardFragment.ComponentBuilder componentBuilder) {
        this.module = componentBuilder;
    }

    @Override
    public Object get() {
        BadgeCardFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
