package app.usher;

/**
 * The desktop pairing store: DesktopApprovalRepository is the implementation.
 */
public interface BadgeSource {
    io.reactivex.Completable submitDesktopCredentials(String computerId, int badgeId, String desktopPublicKey);
}
