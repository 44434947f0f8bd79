package app.usher;

import java.util.List;

public class ServerConfigLoader extends RetryableObservable<List<UsherEmptyBase>> {
    public LocationNotifier configStore;
    public Markable configReader;
    public String serverUrl;

    public final void saveConfig(UsherEmptyBase config) {
        configStore.updateLocation(((CloudServerItem) config).serverUrl, ((CloudServerItem) config).selected);
    }

    public ServerConfigLoader(TaskExecutor stateHolder, ConfigMarker5 scheduler, LocationNotifier store, Markable reader) {
        super(stateHolder, scheduler);
        this.configStore = store;
        this.configReader = reader;
    }

    @Override
    public i.c.y<List<UsherEmptyBase>> createObservable() {
        // Emits each loaded item and saves its url and selected flag, then collects them back into
        // a list.
        return i.c.r_2.b(this::loadConfigs).a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.f_2<UsherEmptyBase>) this::saveConfig)
                .o();
    }

    public final List<UsherEmptyBase> loadConfigs() {
        String str = this.serverUrl;
        // A null or empty serverUrl fails with code 10040 before anything is read.
        if (str == null || str.length() == 0) {
            throw new ErrorCodeException(10040, "No server configuration saved");
        }
        Markable reader = this.configReader;
        String url = this.serverUrl;
        return ((ServerListLoader) reader).loadServers(url);
    }
}
