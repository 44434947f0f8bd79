/*
 * Dagger factory that produces beacon settings by handing the configuration from its provider to
 * UsherConfigAccessor.getBeaconSettings.
 */
package app.usher;

import com.ralrerix.usher.Usher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationFactory implements Factory {
    public final Provider<Usher.Configuration> configurationProvider;
    public final UsherConfigAccessor module;

    public ConfigurationFactory(UsherConfigAccessor json, Provider<Usher.Configuration> configurationProvider2) {
        this.module = json;
        this.configurationProvider = configurationProvider2;
    }

    /**
     * Nothing is cached: every call pulls a configuration from the provider again and asks the
     * module anew.
     */
    @Override
    public Object get() {
        return this.module.getBeaconSettings(this.configurationProvider.get());
    }
}
