package app.usher;

/**
 * Provides the debug settings fragment held by the module as the debug settings presenter's view.
 */
public final class DebugSettingsViewFactory implements dagger.internal.Factory {
    public final DebugSettingsFragment.FragmentModule module;

    public DebugSettingsViewFactory(DebugSettingsFragment.FragmentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return dagger.internal.Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
