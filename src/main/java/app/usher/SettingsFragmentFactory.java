/*
 * Dagger factory that returns the settings module's fragment itself; a null fragment makes
 * checkNotNull throw a NullPointerException instead of injecting null.
 */
package app.usher;

import dagger.internal.Factory;

public final class SettingsFragmentFactory implements Factory {
    public final SettingsFragment.SettingsModule module;

    public SettingsFragmentFactory(SettingsFragment.SettingsModule settingsModule) {
        this.module = settingsModule;
    }

    @Override
    public Object get() {
        SettingsFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
