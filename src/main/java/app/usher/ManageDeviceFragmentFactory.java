/*
 * Dagger factory that returns the ManageDeviceFragment held by the given module, throwing a
 * NullPointerException rather than returning null if that field is empty.
 */
package app.usher;

import dagger.internal.Factory;

public final class ManageDeviceFragmentFactory implements Factory {
    public final ManageDeviceFragment.ManageDeviceModule provider;

    public ManageDeviceFragmentFactory(ManageDeviceFragment.ManageDeviceModule manageDeviceModule) {
        this.provider = manageDeviceModule;
    }

    @Override
    public Object get() {
        ManageDeviceFragment fragment = this.provider.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
