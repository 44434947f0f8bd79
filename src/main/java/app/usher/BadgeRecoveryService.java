package app.usher;

import java.util.List;

import javax.inject.Provider;

/**
 * The recovery calls of the badge sync controller, as the badge recovery task takes them: the
 * badge API, and for each of the two recovery answers (a recovery code redeemed with POST
 * badge/recovery/{code}, or one-way with GET code/network/{code}) its unwrapping, its badges kept
 * in the cache, and the session and badge list it gives.
 */
public class BadgeRecoveryService extends SyncController implements MarkerInterface {
    /**
     * The badge API, as badgeApi.
     */
    public final Provider<BadgeApi> apiProvider;

    public BadgeRecoveryService(Provider<BadgeApi> badgeApi, CacheStore cache, RequestListener settings,
                                UserProfileMapper itemFactory, AccessScheduleMapper storeGateway,
                                BadgeRepository badgeRepository) {
        super(badgeApi, cache, settings, itemFactory, storeGateway, badgeRepository);
        this.apiProvider = badgeApi;
    }

    /**
     * The body of a recovery answer.
     */
    public final DeviceUserInfo process(retrofit2.Response<DeviceUserInfo> response) {
        return unwrapResult(response);
    }

    /**
     * Keeps the recovered badges, those not yet authenticated first, in the cache.
     */
    public final void process(DeviceUserInfo info) {
        processResult(info);
    }

    /**
     * Keeps the badges that reached their device limit.
     */
    public final void validate(DeviceUserInfo info) {
        dispatchItems(info);
    }

    /**
     * The session and the recovered badges of a recovery answer.
     */
    public final Pair2<BeaconEvent, List<DefaultSettings>> toBadgeResult(DeviceUserInfo info) {
        return fetchForResult(info);
    }

    /**
     * The body of a one-way recovery answer.
     */
    public final BadgeInfo validate(retrofit2.Response<BadgeInfo> response) {
        return unwrapRequest(response);
    }

    /**
     * Keeps the badge of a one-way recovery answer in the cache.
     */
    public final void process(BadgeInfo info) {
        removeRequest(info);
    }

    /**
     * The session and the badge of a one-way recovery answer.
     */
    public final Pair2<BeaconEvent, List<DefaultSettings>> toBadgeResult(BadgeInfo info) {
        return fetchForRequest(info);
    }
}
