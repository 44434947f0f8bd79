/*
 * Supplies the result of factory.getLocationActivityClass for the current AppInternalConfig, which
 * it takes from its provider on each get() call.
 */
package app.usher;

import com.ralrerix.usher.AppInternalConfig;

public final class AppConfigProvider implements dagger.internal.Factory {
    public final UsherConfigAccessor factory;
    public final javax.inject.Provider<AppInternalConfig> configProvider;

    public AppConfigProvider(UsherConfigAccessor factory,
                             javax.inject.Provider<AppInternalConfig> configProvider) {

        this.factory = factory;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call reads the provider and calls the accessor again.
        return factory.getLocationActivityClass(
                configProvider.get()
        );
    }

}
