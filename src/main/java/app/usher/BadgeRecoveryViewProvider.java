package app.usher;

/**
 * Provides the view of the badge recovery screen: the fragment its owner wraps.
 */
public class BadgeRecoveryViewProvider implements dagger.internal.Factory<Object> {
    public final BadgeRecoveryFragment.ViewOwner owner;

    public BadgeRecoveryViewProvider(BadgeRecoveryFragment.ViewOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        Object view = owner.mFragment;
        // The fragment held by the module must not be null at the time it is provided.
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
