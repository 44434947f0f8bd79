package app.usher;

/**
 * The badge status under the name the legal consent builder casts to; {@link BadgeStatusEntity}
 * holds every field.
 */
public abstract class BadgeStatusData extends UserStatus {

    public BadgeStatusData(
            boolean passwordAuthenticated,
            boolean admin,
            boolean photoAvailable,
            long issueDate,
            boolean termOfUseAcknowledged,
            boolean privacyPolicyAcknowledged,
            boolean phoneNumberEnrolled,
            boolean phoneNumberVerified,
            boolean hasKey
    ) {
        super(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged,
                privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
    }
}
