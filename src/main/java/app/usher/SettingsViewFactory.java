package app.usher;

/**
 * Provides the settings fragment held by the module as the settings presenter's view.
 */
public final class SettingsViewFactory implements dagger.internal.Factory {
    public final SettingsFragment.SettingsModule module;

    public SettingsViewFactory(SettingsFragment.SettingsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return dagger.internal.Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
