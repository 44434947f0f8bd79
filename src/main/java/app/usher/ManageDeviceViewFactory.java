package app.usher;

public final class ManageDeviceViewFactory implements dagger.internal.Factory {
    public final ManageDeviceFragment.ManageDeviceModule module;

    public ManageDeviceViewFactory(ManageDeviceFragment.ManageDeviceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the fragment already held by the module, as the presenter's view.
        ManageDeviceFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
