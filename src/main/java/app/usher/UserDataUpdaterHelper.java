package app.usher;

/**
 * What the org login use case needs to save a signed-in badge: the clock (an NtpClock), the badge
 * registry it saves into, the holder of the current org, the current server's badge list and the
 * notifier of the change.
 */
public class UserDataUpdaterHelper {
    public final RequestListener timeSource;
    public final CallbackRegistry userStore;
    public final AppMarker currentOrgProvider;
    public final SortedItemLoader userList;
    public final ChangeNotifier changeNotifier;

    public UserDataUpdaterHelper(RequestListener timeSource, CallbackRegistry userStore, AppMarker currentOrgProvider,
                                 SortedItemLoader userList, ChangeNotifier changeNotifier) {
        this.timeSource = timeSource;
        this.userStore = userStore;
        this.currentOrgProvider = currentOrgProvider;
        this.userList = userList;
        this.changeNotifier = changeNotifier;
    }
}
