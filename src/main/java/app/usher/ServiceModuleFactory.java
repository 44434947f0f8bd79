/*
 * Dagger factory that returns the DeviceProvisionVerifyCodeFragment held by its module, after
 * passing it to Utils.checkNotNull with the non-@Nullable provides message.
 */
package app.usher;

import app.common.Utils;
import dagger.internal.Factory;

public final class ServiceModuleFactory
    implements Factory
{

    public ServiceModuleFactory(DeviceProvisionVerifyCodeFragment.FragmentModule fragmentmodule)
    {
        module = fragmentmodule;
    }

    @Override
    public final Object get()
    {
        DeviceProvisionVerifyCodeFragment fragment = module.fragment;
        Utils.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }

    public final DeviceProvisionVerifyCodeFragment.FragmentModule module;
}
