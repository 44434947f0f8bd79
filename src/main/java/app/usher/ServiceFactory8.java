package app.usher;

public final class ServiceFactory8 implements dagger.internal.Factory {
    public final javax.inject.Provider<ClockSource> clockProvider;
    public final javax.inject.Provider<ScanSettings> settingsProvider;
    public final javax.inject.Provider<BeaconClient> networkClient;

    public ServiceFactory8(javax.inject.Provider<ClockSource> clockProvider, javax.inject.Provider<ScanSettings> settingsProvider, javax.inject.Provider<BeaconClient> networkClient) {

        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.networkClient = networkClient;
    }

    @Override
    public Object get() {
        // Each get builds a new ServiceFactory8Impl and resolves the clock, settings and client
        // providers at that moment.
        return new ServiceFactory8Impl(
                clockProvider.get(), settingsProvider.get(),
                networkClient.get());
    }

}
