/*
 * Loads the server list for serverUrl through the reader, saves each entry's URL and selected flag
 * to the store as the entry passes, and returns all entries as a list. If serverUrl is unset or
 * empty, the stream fails with error code 10040.
 */
package app.usher;

import java.util.List;

public class ServerConfigLoader extends RetryableObservable<List<UsherEmptyBase>> {
    public LocationNotifier configStore;
    public Markable configReader;
    public String serverUrl;

    public final void saveConfig(UsherEmptyBase config) {
        // Every entry must be a CloudServerItem, or this cast fails and the stream errors.
        configStore.updateLocation(((CloudServerItem) config).serverUrl, ((CloudServerItem) config).selected);
    }

    public ServerConfigLoader(TaskExecutor stateHolder, ConfigMarker5 scheduler, LocationNotifier store, Markable reader) {
        super(stateHolder, scheduler);
        this.configStore = store;
        this.configReader = reader;
    }

    @Override
    public io.reactivex.Single<List<UsherEmptyBase>> createObservable() {
        // fromCallable defers loading until subscription, so serverUrl is read at that point and
        // an exception from loadConfigs arrives as onError.
        return io.reactivex.Observable.fromCallable(this::loadConfigs).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .doOnNext((io.reactivex.functions.Consumer<UsherEmptyBase>) this::saveConfig)
                .toList();
    }

    public final List<UsherEmptyBase> loadConfigs() {
        String str = this.serverUrl;
        if (str == null || str.length() == 0) {
            throw new ErrorCodeException(10040, "No server configuration saved");
        }
        Markable reader = this.configReader;
        String url = this.serverUrl;
        // The reader has to be a ServerListLoader, because of this cast.
        return (List) ((ServerListLoader) reader).loadServers(url);
    }
}
