package app.usher;

/**
 * The badge holder's status under the name the badge detail mapper reads the issue date by;
 * {@link BadgeStatusEntity} holds every field.
 */
public abstract class UsherRecordImpl extends BadgeStatusEntity {

    public UsherRecordImpl(boolean passwordAuthenticated, boolean admin, boolean photoAvailable, long issueDate,
                           boolean termOfUseAcknowledged, boolean privacyPolicyAcknowledged, boolean phoneNumberEnrolled,
                           boolean phoneNumberVerified, boolean hasKey) {
        super(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged,
                privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
    }
}
