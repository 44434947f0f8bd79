package app.usher;

/**
 * Builds a new DesktopApprovalRepository on each get(). The BadgeApi provider itself is passed in,
 * so the repository resolves it later; the other inputs are resolved here.
 */
public final class ScanSessionFactory implements g.b.b {
    public final j.a.a<BadgeApi> apiProvider;
    public final j.a.a<UserDataStore> repositoryProvider;
    public final j.a.a<AppSettings> settingsProvider;
    public final j.a.a<DataSource> tokenCacheProvider;
    public final j.a.a<DeviceCache> deviceCacheProvider;
    public final j.a.a<Long> deviceTimeoutProvider;

    public ScanSessionFactory(j.a.a<BadgeApi> apiProvider, j.a.a<UserDataStore> repositoryProvider, j.a.a<AppSettings> settingsProvider, j.a.a<DataSource> tokenCacheProvider, j.a.a<DeviceCache> deviceCacheProvider, j.a.a<Long> deviceTimeoutProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.tokenCacheProvider = tokenCacheProvider;
        this.deviceCacheProvider = deviceCacheProvider;
        this.deviceTimeoutProvider = deviceTimeoutProvider;
    }

    @Override
    public Object get() {
        // deviceTimeoutProvider must not return null, because longValue() on null throws
        // NullPointerException.
        return new DesktopApprovalRepository(apiProvider, repositoryProvider.get(), settingsProvider.get(), tokenCacheProvider.get(), deviceCacheProvider.get(), deviceTimeoutProvider.get().longValue());
    }
}
