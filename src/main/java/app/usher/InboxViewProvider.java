package app.usher;

/**
 * The fragment is read from the holder when get() runs, so the holder must have it set by then.
 */
public final class InboxViewProvider implements dagger.internal.Factory {
    public final InboxListFragment.FragmentHolder module;

    public InboxViewProvider(InboxListFragment.FragmentHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        InboxListFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
