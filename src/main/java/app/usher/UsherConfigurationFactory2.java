/*
 * Dagger factory that, on each get call, takes the current Usher.Configuration from its provider
 * and returns what module.isDebuggable reports for it.
 */
package app.usher;

import com.ralrerix.usher.Usher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"ConstantConditions", "unused", "rawtypes"})
public final class UsherConfigurationFactory2 implements Factory {
    public final UsherConfigAccessor module;
    public final Provider<Usher.Configuration> configurationProvider;

    public UsherConfigurationFactory2(UsherConfigAccessor module, Provider<Usher.Configuration> configurationProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached; the provider is queried on every call.
        return module.isDebuggable(configurationProvider.get());
    }
}
