package app.usher;

/**
 * Provides the view of the badge management screen: the fragment its module was built for.
 */
public class BadgeManagementViewFactory implements dagger.internal.Factory<Object> {
    public final BadgeManagementFragment.PresenterModule module;

    public BadgeManagementViewFactory(BadgeManagementFragment.PresenterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Object view = module.fragment;
        // The fragment held by the module must not be null at the time it is provided.
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
