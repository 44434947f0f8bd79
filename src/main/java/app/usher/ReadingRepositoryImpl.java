/*
 * Loads one badge from the badge API and turns it into a user record, using the organisation id
 * found among the badges cached for the current server. That record is then saved in the cache
 * store. If the API returns a badge with a different id, the stored entry for the requested id on
 * the current server is removed and the Single fails with an ErrorCodeException instead.
 */
package app.usher;

import java.util.List;

public class ReadingRepositoryImpl implements ItemsRepository {
    public final javax.inject.Provider<BadgeApi> cache;
    public final UserProfileMapper config;
    public final CacheStore fetcher;
    public final ConfigMarker sessionStore;
    public final DataSource session;
    public final BeaconClient reader;

    public ReadingRepositoryImpl(
            javax.inject.Provider<BadgeApi> cacheProvider,
            CacheStore cacheStore,
            UserProfileMapper configMapper,
            ConfigMarker configStore,
            DataSource serverTokenStore,
            BeaconClient badgeStore) {
        cache = cacheProvider;
        fetcher = cacheStore;
        config = configMapper;
        sessionStore = configStore;
        session = serverTokenStore;
        reader = badgeStore;
    }

    @Override
    public io.reactivex.Single<EnrollmentState> fetchItems(int badgeId) {

        // A BadgeApi instance is taken from the provider on every call, and the response body is
        // unwrapped before the id check.
        return cache.get()
                .getBadge(badgeId, badgeId)
                .map(this::unwrap)
                .flatMap(badgeModel -> {
                    BadgeBean badge = (BadgeBean) badgeModel;
                    if (badge.id == badgeId) {
                        // The current token's server URL selects which cached badge list to
                        // search; session and reader must be a ServerTokenRepository and a
                        // BadgeListCache at runtime.
                        final String serverUrl = ((ServerToken) ((ServerTokenRepository) session).getCurrentToken()).serverUrl;
                        final int usherId;
                        List<DefaultSettings> deviceUsher = ((BadgeListCache) reader).loadBadges(serverUrl);

                        // look up the org id stored for this badge on the current server
                        int foundUsherId = Integer.MIN_VALUE;
                        // The first match wins; if the badge is not in the cached list, the org id
                        // stays Integer.MIN_VALUE and is passed on unchanged.
                        for (BadgeIdOrgIdEntity deviceBadge : (List<BadgeIdOrgIdEntity>) (List) deviceUsher) {
                            if (deviceBadge.badgeId == badgeId) {
                                foundUsherId = deviceBadge.orgId;
                                break;
                            }
                        }
                        usherId = foundUsherId;

                        // The user is saved under badgeId only once the Single succeeds.
                        return io.reactivex.Single.just(config.toUser(badgeModel, usherId))
                                .doOnSuccess(user -> fetcher.store(badgeId, user));
                    } else {
                        ConsumedDataRemover store = (ConsumedDataRemover) this.sessionStore;
                        // Removes the entry for the requested id, using the remover's own server
                        // token to pick the server.
                        store.removeEntry(badgeId, ((ServerToken) ((ServerTokenRepository) store.session).getCurrentToken()).serverUrl);
                        // The error carries the requested id as text.
                        return io.reactivex.Single.error(new ErrorCodeException(10011, String.valueOf(badgeId)));
                    }
                });
    }

    public final BaseRecord unwrap(retrofit2.Response<BaseRecord> response) {
        // Retrofit gives a null body for unsuccessful responses, and RxJava's map then fails the
        // Single with a NullPointerException instead of passing null on.
        return response.body();
    }
}
