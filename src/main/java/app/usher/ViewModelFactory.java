package app.usher;

public final class ViewModelFactory implements g.b.b {
    public final j.a.a<UserProfileMapper> userProfileMapper;
    public final j.a.a<AccessScheduleMapper> accessScheduleMapper;
    public final j.a.a<RequestListener> requestListener;
    public final j.a.a<BadgeApi> badgeApi;
    public final j.a.a<CacheStore> cacheStore;
    public final j.a.a<BadgeRepository> badgeRepository;

    /**
     * Parameter order differs from field order and from the argument order in get(), so match
     * providers by name, not by position.
     */
    public ViewModelFactory(j.a.a<BadgeApi> badgeApi, j.a.a<CacheStore> cacheStore, j.a.a<RequestListener> requestListener,
                            j.a.a<UserProfileMapper> userProfileMapper, j.a.a<AccessScheduleMapper> accessSchedule,
                            j.a.a<BadgeRepository> badgeRepository) {
        this.badgeApi = badgeApi;
        this.cacheStore = cacheStore;
        this.requestListener = requestListener;
        this.userProfileMapper = userProfileMapper;
        this.accessScheduleMapper = accessSchedule;
        this.badgeRepository = badgeRepository;
    }

    @Override
    public Object get() {
        return new SyncController(badgeApi, cacheStore.get(), requestListener.get(),
                userProfileMapper.get(), accessScheduleMapper.get(), badgeRepository.get());
    }
}
