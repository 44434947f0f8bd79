package app.usher;

/**
 * One badge of the badge list with its display values and status flags.
 */
public final class AutoValue_AccountFragment_BadgeOption extends BadgeMiniModel {

    public AutoValue_AccountFragment_BadgeOption(int badgeId, boolean selected, int orgId, String backgroundColor,
            String badgeName, String orgIconUrl, String phoneNumber, String emailAddress, boolean admin,
            boolean currentDevice, boolean needAuthentication, boolean needProvisionEnrollment,
            boolean needProvisionVerification, boolean revoked) {
        super(badgeId, selected, orgId, backgroundColor, badgeName, orgIconUrl, phoneNumber, emailAddress, admin,
                currentDevice, needAuthentication, needProvisionEnrollment, needProvisionVerification, revoked);
    }

    /**
     * A copy with selected set to enabled; every other value is kept.
     */
    @Override
    public ConfigValue withEnabled(boolean enabled) {
        return new AutoValue_AccountFragment_BadgeOption(badgeId, enabled, orgId, backgroundColor, badgeName,
                orgIconUrl, phoneNumber, emailAddress, admin, currentDevice, needAuthentication,
                needProvisionEnrollment, needProvisionVerification, revoked);
    }
}
