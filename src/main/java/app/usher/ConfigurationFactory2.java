/*
 * Dagger factory that asks the module for a network configuration builder, built from the
 * configuration the provider supplies on each get. A null from the module fails at once in
 * Dagger's non-null check instead of reaching the injection site.
 */
package app.usher;

import com.ralrerix.usher.Usher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationFactory2 implements Factory {
    public final UsherConfigAccessor module;
    public final Provider<Usher.Configuration> configProvider;

    public ConfigurationFactory2(UsherConfigAccessor module,
        Provider<Usher.Configuration> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        ProcessFilter.Builder networkConfig = module.getNetworkConfig(configProvider.get());
        dagger.internal.Preconditions.checkNotNull(networkConfig, "Cannot return null from a non-@Nullable @Provides method");
        return networkConfig;
    }
}
