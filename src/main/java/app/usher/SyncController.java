/*
 * Handles badge sync responses: it unwraps Retrofit bodies, checks invitation responses and
 * converts them to schedule data using NTP time. It also writes badges into the cache store, into
 * the in-memory cache at once and into the database through a task queued on the store's executor.
 * A non-empty list of badges that reached their limit is saved as JSON in the badge repository.
 */
package app.usher;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public class SyncController implements BadgeSyncService {
    public final Provider<BadgeApi> badgeApi;
    public final CacheStore cache;
    public final RequestListener settings;
    public final UserProfileMapper itemFactory;
    public final AccessScheduleMapper storeGateway;
    public final BadgeRepository badgeRepository;

    public SyncController(Provider<BadgeApi> badgeApi, CacheStore cache, RequestListener settings, UserProfileMapper itemFactory, AccessScheduleMapper storeGateway, BadgeRepository badgeRepository) {
        this.badgeApi = badgeApi;
        this.cache = cache;
        this.settings = settings;
        this.itemFactory = itemFactory;
        this.storeGateway = storeGateway;
        this.badgeRepository = badgeRepository;
    }

    public final void dispatchItems(DeviceUserInfo items) {
        List<BaseEntity2> badgeReachedLimit = ((BadgeRecoveryBean) items).badgeReachedLimit;
        // A null or empty list leaves any earlier stored value in place instead of clearing it.
        if (badgeReachedLimit != null && badgeReachedLimit.size() > 0) {
            BadgeRepository repository = this.badgeRepository;
            repository.storage.put(repository.buildBadgeLimitKey(), repository.gson.toJson(badgeReachedLimit));
        }
    }

    public final DeviceUserInfo unwrapResult(retrofit2.Response<DeviceUserInfo> response) {
        // Retrofit returns a null body for unsuccessful responses, and that null is passed on.
        return response.body();
    }

    public final Pair2<BeaconEvent, List<DefaultSettings>> fetchForResult(DeviceUserInfo info) {
        // Time comes from the TrueTimeClock NTP reading rather than the device clock, and settings
        // must be of that type.
        long fixedTime = ((TrueTimeClock) this.settings).getNtpTime();
        return this.storeGateway.toScheduleList(info, fixedTime);
    }

    public final void processResult(DeviceUserInfo userInfo) {
        List<BaseRecord> badgesNoauth = ((BadgeRecoveryBean) userInfo).badgesNoauth;
        List<BaseRecord> badgesAuth = ((BadgeRecoveryBean) userInfo).badgesAuth;
        // Unauthorized badges are stored first with creatable false, then authorized ones with
        // creatable true. A badge id that appears in both lists therefore ends in the memory cache
        // as the authorized version.
        if (badgesNoauth != null)
            persistItems(badgesNoauth, false);
        if (badgesAuth != null) {
            persistItems(badgesAuth, true);
        }
    }

    public final void persistItems(List<BaseRecord> actors, boolean creatable) {
        for (BaseRecord actor : actors) {
            CacheStore cache = this.cache;
            int actorId = ((BadgeBean) actor).id;
            // The cache key is the badge id, while the organization id and the creatable flag go
            // into the built user.
            EnrollmentState user = this.itemFactory.toUser(actor, ((BadgeBean) actor).organizationId, creatable);
            cache.memoryCache.put(actorId, user);
            // The memory write is immediate, but the database write runs later on the executor, so
            // it may not be done when this method returns.
            CacheStore.StoreTask storeTask = cache.new StoreTask(cache.database, user, cache.keyHash());
            cache.executor.execute(storeTask);
        }
    }

    public final BadgeInfo unwrapRequest(retrofit2.Response<BadgeInfo> response) {
        return response.body();
    }

    public final Pair2<BeaconEvent, List<DefaultSettings>> fetchForRequest(BadgeInfo info) {
        long fixedTime = ((TrueTimeClock) this.settings).getNtpTime();
        return this.storeGateway.toScheduleEntry(info, fixedTime, ((BadgeInvitationBean) info).badge);
    }

    public final void removeRequest(BadgeInfo info) {
        // Stores the invitation's badge as a single non-creatable entry; nothing is deleted here.
        persistItems(Collections.singletonList(((BadgeInvitationBean) info).badge), false);
    }

    public final BadgeInfo validateRequest(BadgeInfo response) {
        // Only a response with a badge and a null status passes; a missing badge or any status
        // value throws 10012.
        if (((BadgeInvitationBean) response).badge == null || ((BadgeInvitationBean) response).status != null || "invalid".equals(((BadgeInvitationBean) response).status)) {
            throw new ErrorCodeException(10012);
        }
        return response;
    }
}
