package app.usher;

/**
 * What the org login use case saves a signed-in badge with (UserDataUpdaterHelper), as the org
 * login screen builds it. The data source is the server token store, an AppMarker.
 */
public class ProfileUpdater extends UserDataUpdaterHelper {

    public ProfileUpdater(RequestListener timeSource, CallbackRegistry userStore, DataSource currentOrgProvider,
                          DeviceBadgeRepository userList, ProfileStore changeNotifier) {
        super(timeSource, userStore, (AppMarker) currentOrgProvider, userList, (ChangeNotifier) changeNotifier);
    }
}
