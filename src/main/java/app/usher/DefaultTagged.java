package app.usher;

/**
 * The repository that gives the current server's meta data.
 */
public interface DefaultTagged extends AnalyticsTracker, NotificationRepository {

    io.reactivex.Single<SortOrder> fetchCurrentLocation();
}
