package app.usher;

/**
 * Provides the view of the badge deletion screens: the fragment their module was built for.
 */
public class DeletionViewFactory implements dagger.internal.Factory<Object> {
    public final Object fragment;

    public DeletionViewFactory(BadgeDeletionOtherDeviceFragment.ComponentBuilder module) {
        this.fragment = module.fragment;
    }

    public DeletionViewFactory(BadgeDeletionCurrentDeviceFragment.FragmentModule module) {
        this.fragment = module.fragment;
    }

    @Override
    public Object get() {
        Object view = fragment;
        // The fragment held by the module must not be null at the time it is provided.
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
