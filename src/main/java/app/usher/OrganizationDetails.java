package app.usher;

/**
 * The org UI config under the name the device list casts to; {@link UsherCodeConfig} holds every
 * field. The three names the device list reads are the values it hands on to DeviceBadgeModel:
 * badgeName is the badge name (fourthText), organizationName goes on as the badge background
 * colour (eighthText) and logoName as the org icon URL (secondText), the texts the badge card
 * shows in those places.
 */
public abstract class OrganizationDetails extends UsherCodeConfig {
    public final String organizationName;
    public final String badgeName;
    public final String logoName;

    public OrganizationDetails(int orgId, boolean showGradient, boolean reportScannedData, boolean passcodeEnabled, boolean showPrivacyLink, boolean showTermOfUseLink, boolean fingerprintEnabled, LocationConfig.LocationTrackingMode locationTrackingConfig, int usherCodeOnlineDuration, int usherCodeOfflineDuration, int codeDisplayType, int totpCodeDuration, int usherCodeVersion, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText) {
        super(orgId, showGradient, reportScannedData, passcodeEnabled, showPrivacyLink, showTermOfUseLink, fingerprintEnabled, locationTrackingConfig, usherCodeOnlineDuration, usherCodeOfflineDuration, codeDisplayType, totpCodeDuration, usherCodeVersion, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
        this.organizationName = eighthText;
        this.badgeName = fourthText;
        this.logoName = secondText;
    }
}
