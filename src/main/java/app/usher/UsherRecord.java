package app.usher;

/**
 * The badge status under the name the badge access resolver reads its flags by; {@link
 * BadgeStatusEntity} holds every field.
 */
public abstract class UsherRecord extends UsherRecordImpl {

    public UsherRecord(boolean passwordAuthenticated, boolean admin, boolean photoAvailable, long issueDate,
                       boolean termOfUseAcknowledged, boolean privacyPolicyAcknowledged, boolean phoneNumberEnrolled,
                       boolean phoneNumberVerified, boolean hasKey) {
        super(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged,
                privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
    }
}
