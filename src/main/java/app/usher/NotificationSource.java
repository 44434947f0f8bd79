package app.usher;

import java.util.List;

/**
 * One source of a badge's inbox entries: the server (MessageRepository) or the local cache
 * (BeaconRepositoryImpl). fetchNotifications gives the replied entries, fetchLatestNotifications
 * the new ones.
 */
public interface NotificationSource {
    io.reactivex.Single<List<JsonModel>> fetchNotifications(int badgeId);

    io.reactivex.Single<List<JsonModel>> fetchLatestNotifications(int badgeId);

    default io.reactivex.Single<List<JsonModel>> loadFirstPage(int badgeId) {
        return fetchNotifications(badgeId);
    }

    default io.reactivex.Single<List<JsonModel>> loadNextPage(int badgeId) {
        return fetchLatestNotifications(badgeId);
    }
}
