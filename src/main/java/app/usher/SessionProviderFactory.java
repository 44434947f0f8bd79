/*
 * Dagger factory that, on each get, returns the InboxListFragment currently stored in the injected
 * FragmentHolder.
 */
package app.usher;

import g.b.Factory;

public final class SessionProviderFactory implements Factory {
    public final InboxListFragment.FragmentHolder provider;

    public SessionProviderFactory(InboxListFragment.FragmentHolder provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The fragment field is read at call time, so get returns whatever fragment the holder has
        // at that moment, including one set after construction.
        InboxListFragment fragment = this.provider.fragment;
        f.h.b.a.d.e0.a(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
