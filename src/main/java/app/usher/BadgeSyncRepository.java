package app.usher;

public class BadgeSyncRepository implements PushCallbackNotifier {
    public final DataSource sessionProvider;
    public final javax.inject.Provider<BadgeApi> apiProvider;
    public final DeviceInfoMapper mapper;
    public final ConfigHolder2 cacheAccessor;

    public BadgeSyncRepository(DataSource sessionProvider,
                               javax.inject.Provider<BadgeApi> apiProvider,
                               DeviceInfoMapper mapper,
                               ConfigHolder2 cacheAccessor) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.mapper = mapper;
        this.cacheAccessor = cacheAccessor;
    }

    /**
     * The stored copy is used when a record exists for this user hash and badge and is not
     * expired. Otherwise the badge is fetched, validated, mapped and stored.
     */
    public io.reactivex.Single<BaseMarker3> fetchBadge(int badgeId) {
        return io.reactivex.Single.fromCallable(() -> {
            int userHash = getUserHash();
            // The constant 2 must match in hasRecord, isExpired, load and save. Changing one alone
            // splits reads from writes.
            return ((BadgeStoreImpl) cacheAccessor.store).hasRecord(userHash, badgeId, 2)
                    && !((BadgeStoreImpl) cacheAccessor.store).isExpired(userHash, badgeId, 2);
        }).flatMap(condition -> {
            if (condition) {
                int userHash = getUserHash();
                String json = ((BadgeStoreImpl) cacheAccessor.store).load(userHash, badgeId, 2);
                return io.reactivex.Single.just(cacheAccessor.serializer.fromJson(json, BaseMarker3.class));
            }
            return apiProvider.get()
                    .getBadge(badgeId)
                    .map(x -> mapper.toSnapshot(validateResponse(x), badgeId))
                    .doOnSuccess(this::storeBadge);
        });
    }

    public final int getUserHash() {
        return ((ServerToken) ((ServerTokenRepository) sessionProvider).getCurrentToken()).serverUrl.hashCode();
    }

    /**
     * A null value or a missing orgName throws ErrorCodeException with code 10038, so nothing is
     * mapped or stored.
     */
    private NotificationBase validateResponse(retrofit2.Response<NotificationBase> response) {
        NotificationBase result = response.body();

        boolean error = result == null || ((OrgBean) result).orgName == null;
        if (error) {
            throw new ErrorCodeException(10038);
        }

        return result;
    }

    public final void storeBadge(BaseMarker3 badge) {
        int userHash = getUserHash();
        BadgeStore store = cacheAccessor.store;
        // Stored under the current server URL hash. badge must be a SessionRecord for the
        // accessToken cast.
        String json = cacheAccessor.serializer.toJson(badge);
        ((BadgeStoreImpl) store).save(userHash,
                json,
                ((OrgBasicEntity) badge).orgId,
                2);
    }

}
