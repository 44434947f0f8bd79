package app.usher;

/**
 * The desktop-unlock auto-approval cache under the names the push classifier reads it by:
 * DesktopApprovalRepository is the implementation, and these fields are its preferences, clock and
 * cache timeout.
 */
public abstract class AutoApproveCache implements BadgeSource {
    public UserDataStore store;
    public Settings clock;
    public long cacheDuration;

    public abstract String getCachedResponse(int badgeId);

    public abstract String timestampKey(int badgeId);

    public abstract Boolean fromCache(String response);

    public abstract io.reactivex.Single<Boolean> requestAutoApprove(String serverUrl, int badgeId);
}
