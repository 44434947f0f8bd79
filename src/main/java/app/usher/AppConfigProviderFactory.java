/*
 * Dagger factory whose get returns the UsherConfigAccessor's minimum beacon exit interval in
 * seconds. The interval is computed from an AppInternalConfig fetched from the provider again on
 * every call.
 */
package app.usher;

import com.ralrerix.usher.AppInternalConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppConfigProviderFactory implements Factory {

    public final UsherConfigAccessor module;
    public final Provider<AppInternalConfig> configProvider;

    public AppConfigProviderFactory(UsherConfigAccessor module,
                                    Provider<AppInternalConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {

        return module.getMinBeaconExitIntervalSeconds(
                configProvider.get());
    }
}
