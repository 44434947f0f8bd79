/*
 * Emits a pair of the location name and the number of badges cached for the current server URL. If
 * checking the location fails, the name becomes "Unknown" and counting still runs; a failure while
 * counting is not caught here.
 */
package app.usher;

public class ServerCountLoader extends RetryableObservable<Pair2<String, Integer>> {
    public AppMarker repository;
    public Callback serverClient;
    public Tagged scheduler;

    public ServerCountLoader(TaskExecutor t, ConfigMarker5 l, AppMarker r, Tagged ms,
            Callback sc) {
        super(t, l);
        this.repository = r;
        this.scheduler = ms;
        this.serverClient = sc;
    }

    @Override
    public io.reactivex.Single<Pair2<String, Integer>> createObservable() {
        return ((TaggedSource) scheduler).checkLocationAvailable()
                .map((io.reactivex.functions.Function<SortOrder, String>) EntityKeyExtractor.INSTANCE)
                .onErrorReturnItem("Unknown")
                .map(this::countServers);
    }

    public final Pair2<String, Integer> countServers(String name) {
        final String serverUrl = ((ServerToken) ((ServerTokenRepository) repository).getCurrentToken())
                .serverUrl;
        // Example: name "Office" and three badges at the token's server URL give ("Office", 3).
        return new Pair2<>(name, ((BadgeListCache) serverClient).loadBadges(serverUrl).size());
    }
}
