/*
 * Dagger factory that creates a new BadgeRecoveryService on each get(), taking its collaborators
 * from the providers it holds.
 */
package app.usher;

public final class ViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UserProfileMapper> userProfileMapper;
    public final javax.inject.Provider<AccessScheduleMapper> accessScheduleMapper;
    public final javax.inject.Provider<RequestListener> requestListener;
    public final javax.inject.Provider<BadgeApi> badgeApi;
    public final javax.inject.Provider<CacheStore> cacheStore;
    public final javax.inject.Provider<BadgeRepository> badgeRepository;

    /**
     * The parameters come in a different order from the fields; the assignments below match them
     * by name.
     */
    public ViewModelFactory(javax.inject.Provider<BadgeApi> badgeApi, javax.inject.Provider<CacheStore> cacheStore, javax.inject.Provider<RequestListener> requestListener,
                            javax.inject.Provider<UserProfileMapper> userProfileMapper, javax.inject.Provider<AccessScheduleMapper> accessSchedule,
                            javax.inject.Provider<BadgeRepository> badgeRepository) {
        this.badgeApi = badgeApi;
        this.cacheStore = cacheStore;
        this.requestListener = requestListener;
        this.userProfileMapper = userProfileMapper;
        this.accessScheduleMapper = accessSchedule;
        this.badgeRepository = badgeRepository;
    }

    @Override
    public Object get() {
        // The BadgeApi provider is passed on as the provider itself, while the other five are
        // resolved here through get() on each call.
        return new BadgeRecoveryService(badgeApi, cacheStore.get(), requestListener.get(),
                userProfileMapper.get(), accessScheduleMapper.get(), badgeRepository.get());
    }
}
