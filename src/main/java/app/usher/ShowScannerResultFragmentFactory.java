/*
 * Dagger factory that returns the ShowScannerResultFragment held by its FragmentHost, throwing a
 * NullPointerException rather than returning null if that field is empty.
 */
package app.usher;

import dagger.internal.Factory;

public final class ShowScannerResultFragmentFactory implements Factory {
    public final ShowScannerResultFragment.FragmentHost provider;

    public ShowScannerResultFragmentFactory(ShowScannerResultFragment.FragmentHost provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        ShowScannerResultFragment fragment = this.provider.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
