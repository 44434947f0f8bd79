/*
 * Adds nothing to OrganizationDetails and only passes the UI settings up; OrgUiData extends it.
 */
package app.usher;

/**
 * The org UI config under the name the badge list casts to; {@link UsherCodeConfig} holds every
 * field.
 */
public abstract class OrgUiModel extends OrganizationDetails {

    /**
     * Six ints sit among these parameters: orgId, the two usher code durations, codeDisplayType,
     * totpCodeDuration and usherCodeVersion. Swapping two of them compiles without complaint.
     */
    public OrgUiModel(int orgId, boolean showGradient, boolean reportScannedData, boolean passcodeEnabled, boolean showPrivacyLink, boolean showTermOfUseLink, boolean fingerprintEnabled, LocationConfig.LocationTrackingMode locationTrackingConfig, int usherCodeOnlineDuration, int usherCodeOfflineDuration, int codeDisplayType, int totpCodeDuration, int usherCodeVersion, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText) {
        // Forwarded in declaration order, which OrganizationDetails relies on when it picks the
        // second, fourth and eighth texts.
        super(orgId, showGradient, reportScannedData, passcodeEnabled, showPrivacyLink, showTermOfUseLink, fingerprintEnabled, locationTrackingConfig, usherCodeOnlineDuration, usherCodeOfflineDuration, codeDisplayType, totpCodeDuration, usherCodeVersion, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
    }
}
