/*
 * Status enum for a badge plus two helpers that assume the object is a BadgeSnapshot: a time-based
 * activity check and a badgeId:admin text form.
 */
package app.usher;

public abstract class EnrollmentState {
    public enum Status2 implements BadgeDetail.Status {
        REVOKED,
        PENDING_LOGIN,
        PENDING_PHONE_NUMBER_ENROLLMENT,
        PENDING_PHONE_NUMBER_VERIFICATION,
        PENDING_PROFILE_PHOTO,
        PENDING_TYPE_PRIVACY_POLICY,
        PENDING_TYPE_TERM_OF_USE,
        ACTIVATED
    }

    // Active when activated, or when phone number enrollment is pending and its deadline lies after the given time.
    public boolean isActiveAt(long l) {
        BadgeSnapshot state = (BadgeSnapshot) this;
        Status2 status = state.status;
        // The comparison is strict: with a grace period of 1000, l of 999 is active but l of 1000
        // is not.
        return status == Status2.ACTIVATED
                || (status == Status2.PENDING_PHONE_NUMBER_ENROLLMENT
                && ((AbstractOrgConfig) state.orgConfig).phoneNumberGracePeriod > l);
    }

    @Override
    public String toString() {
        // Any subclass that is not a BadgeSnapshot throws ClassCastException here.
        BadgeSnapshot state = (BadgeSnapshot) this;
        return state.badgeId + ":" + ((BadgeStatusEntity) state.badgeStatus).admin;
    }
}
