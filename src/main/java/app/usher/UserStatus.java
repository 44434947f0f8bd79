package app.usher;

/**
 * The badge status under the name the badge mapper declares it by; {@link BadgeStatusEntity}
 * holds every field.
 */
public abstract class UserStatus extends UsherRecord {

    public UserStatus(boolean passwordAuthenticated, boolean admin, boolean photoAvailable, long issueDate,
                      boolean termOfUseAcknowledged, boolean privacyPolicyAcknowledged, boolean phoneNumberEnrolled,
                      boolean phoneNumberVerified, boolean hasKey) {
        super(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged,
                privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
    }
}
