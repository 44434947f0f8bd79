package app.usher;

public class BadgeSyncRepository implements PushCallbackNotifier {
    public final DataSource sessionProvider;
    public final j.a.a<BadgeApi> apiProvider;
    public final DeviceInfoMapper mapper;
    public final BadgeRecoveryCache cacheAccessor;

    public BadgeSyncRepository(DataSource sessionProvider,
                               j.a.a<BadgeApi> apiProvider,
                               DeviceInfoMapper mapper,
                               BadgeRecoveryCache cacheAccessor) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.mapper = mapper;
        this.cacheAccessor = cacheAccessor;
    }

    /**
     * The stored copy is used when a record exists for this user hash and badge and is not
     * expired. Otherwise the badge is fetched, validated, mapped and stored.
     */
    public i.c.y<BadgeSnapshotRecord> fetchBadge(int badgeId) {
        return i.c.y.a(() -> {
            int userHash = getUserHash();
            // The constant 2 must match in hasRecord, isExpired, load and save. Changing one alone
            // splits reads from writes.
            return ((BadgeStoreImpl) cacheAccessor.store).hasRecord(userHash, badgeId, 2)
                    && !((BadgeStoreImpl) cacheAccessor.store).isExpired(userHash, badgeId, 2);
        }).a((i.c.h0.h_2<Boolean, i.c.c0<? extends BadgeSnapshotRecord>>) condition -> {
            if (condition) {
                int userHash = getUserHash();
                String json = ((BadgeStoreImpl) cacheAccessor.store).load(userHash, badgeId, 2);
                return i.c.y.b((BadgeSnapshotRecord) cacheAccessor.serializer.a(json, BadgeSnapshotRecord.class));
            }
            return apiProvider.get()
                    .getBadge(badgeId)
                    .d(x -> mapper.toSnapshot(validateResponse(x), badgeId))
                    .b((i.c.h0.f_2<BadgeSnapshotRecord>) this::storeBadge);
        });
    }

    public final int getUserHash() {
        return ((ServerToken) ((ServerTokenRepository) sessionProvider).getCurrentToken()).serverUrl.hashCode();
    }

    /**
     * A null value or a missing userId throws ServerException with code 10038, so nothing is
     * mapped or stored.
     */
    private BadgeRecoveryBean validateResponse(r.x<BadgeRecoveryBean> response) {
        BadgeRecoveryBean result = response.b;

        boolean error = result == null || ((BadgeRecoveryBeanImpl) result).userId == null;
        if (error) {
            throw new ServerException(10038);
        }

        return result;
    }

    public final void storeBadge(BadgeSnapshotRecord badge) {
        int userHash = getUserHash();
        BadgeStore store = cacheAccessor.store;
        // Stored under the current server URL hash. badge must be a SessionRecord for the
        // accessToken cast.
        String json = cacheAccessor.serializer.a(badge);
        ((BadgeStoreImpl) store).save(userHash,
                json,
                ((SessionRecord) badge).accessToken,
                2);
    }

}
