package app.usher;

/**
 * Builds a new BadgeSyncRepository on each get(). The BadgeApi provider is passed as is and
 * resolved later by the repository; the other three are resolved here.
 */
public final class ScannerFactory implements g.b.b {
    public final j.a.a<DataSource> clockProvider;
    public final j.a.a<BadgeApi> scanConfigProvider;
    public final j.a.a<OrganizationBuilder> storeProvider;
    public final j.a.a<ConfigHolder> policyProvider;

    public ScannerFactory(j.a.a<DataSource> clockProvider, j.a.a<BadgeApi> scanConfigProvider, j.a.a<OrganizationBuilder> storeProvider, j.a.a<ConfigHolder> policyProvider) {
        this.clockProvider = clockProvider;
        this.scanConfigProvider = scanConfigProvider;
        this.storeProvider = storeProvider;
        this.policyProvider = policyProvider;
    }

    @Override
    public Object get() {
        return new BadgeSyncRepository(this.clockProvider.get(), this.scanConfigProvider, this.storeProvider.get(), this.policyProvider.get());
    }
}
