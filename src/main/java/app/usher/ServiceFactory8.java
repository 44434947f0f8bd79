/*
 * Creates a ServiceFactory8Impl on each get() from a ClockSource, a ScanSettings and a
 * BeaconClient taken from three provider fields.
 */
package app.usher;

public final class ServiceFactory8 implements g.b.b {
    public final j.a.a<ClockSource> clockProvider;
    public final j.a.a<ScanSettings> settingsProvider;
    public final j.a.a<BeaconClient> networkClient;

    public ServiceFactory8(j.a.a<ClockSource> clockProvider, j.a.a<ScanSettings> settingsProvider, j.a.a<BeaconClient> networkClient) {

        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.networkClient = networkClient;
    }

    @Override
    public Object get() {
        // All three values are fetched anew on each call, in the order clock, settings, client,
        // which matches the constructor's argument order.
        return new ServiceFactory8Impl(
                clockProvider.get(), settingsProvider.get(),
                networkClient.get());
    }

}
