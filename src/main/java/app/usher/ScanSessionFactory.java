/*
 * Factory that builds a new DesktopApprovalRepository on each get() from the resolved repository,
 * settings, token cache, device cache and timeout values.
 */
package app.usher;

public final class ScanSessionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BadgeApi> apiProvider;
    public final javax.inject.Provider<UserDataStore> repositoryProvider;
    public final javax.inject.Provider<AppSettings> settingsProvider;
    public final javax.inject.Provider<DataSource> tokenCacheProvider;
    public final javax.inject.Provider<TaggedMarker> deviceCacheProvider;
    public final javax.inject.Provider<Long> deviceTimeoutProvider;

    /**
     * Each provider is kept as given, and no value is resolved until get().
     */
    public ScanSessionFactory(javax.inject.Provider<BadgeApi> apiProvider, javax.inject.Provider<UserDataStore> repositoryProvider, javax.inject.Provider<AppSettings> settingsProvider, javax.inject.Provider<DataSource> tokenCacheProvider, javax.inject.Provider<TaggedMarker> deviceCacheProvider, javax.inject.Provider<Long> deviceTimeoutProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.tokenCacheProvider = tokenCacheProvider;
        this.deviceCacheProvider = deviceCacheProvider;
        this.deviceTimeoutProvider = deviceTimeoutProvider;
    }

    @Override
    public Object get() {
        // apiProvider is passed unresolved, so the repository receives a provider rather than an
        // API instance. The timeout is unboxed with longValue(), so a null Long throws
        // NullPointerException.
        return new DesktopApprovalRepository(apiProvider, repositoryProvider.get(), settingsProvider.get(), tokenCacheProvider.get(), deviceCacheProvider.get(), deviceTimeoutProvider.get().longValue());
    }
}
