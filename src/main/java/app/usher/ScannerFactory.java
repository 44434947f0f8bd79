/*
 * Builds a new BadgeSyncRepository on each get() from the resolved clock, store and policy values.
 */
package app.usher;

public final class ScannerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DataSource> clockProvider;
    public final javax.inject.Provider<BadgeApi> scanConfigProvider;
    public final javax.inject.Provider<OrganizationBuilder> storeProvider;
    public final javax.inject.Provider<ConfigHolder2> policyProvider;

    public ScannerFactory(javax.inject.Provider<DataSource> clockProvider, javax.inject.Provider<BadgeApi> scanConfigProvider, javax.inject.Provider<OrganizationBuilder> storeProvider, javax.inject.Provider<ConfigHolder2> policyProvider) {
        this.clockProvider = clockProvider;
        this.scanConfigProvider = scanConfigProvider;
        this.storeProvider = storeProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public Object get() {
        // scanConfigProvider goes in unresolved while the other three are resolved here, in clock,
        // store, policy order, so the repository receives a provider for the BadgeApi rather than
        // an instance.
        return new BadgeSyncRepository(this.clockProvider.get(), this.scanConfigProvider, this.storeProvider.get(), this.policyProvider.get());
    }
}
