/*
 * Holds six store and client dependencies. The constructor takes them in a different order from
 * the fields, starting with session, so callers must follow the parameter order.
 */
package app.usher;

public class ScanDeps {
    public final EventStore serverRepo;
    public final CacheStore network;
    public final DataSource session;
    public final KeyCacheStore cache;
    public final BeaconStore scanner;
    public final BeaconClient clock;

    public ScanDeps(DataSource session, EventStore serverRepo, KeyCacheStore cache, BeaconStore scanner, CacheStore network, BeaconClient clock) {
        this.serverRepo = serverRepo;
        this.network = network;
        this.session = session;
        this.cache = cache;
        this.scanner = scanner;
        this.clock = clock;
    }
}
