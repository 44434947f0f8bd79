package app.usher;

import com.ralrerix.usher.AppInternalConfig;

public final class AppConfigProvider implements g.b.b {
    public final UsherConfigAccessor factory;
    public final j.a.a<AppInternalConfig> configProvider;

    public AppConfigProvider(UsherConfigAccessor factory,
                             j.a.a<AppInternalConfig> configProvider) {

        this.factory = factory;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return factory.getAppId(
                configProvider.get()
        );
    }

}
