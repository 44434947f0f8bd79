package app.usher;

/**
 * The org UI config under the name the badge detail mapper casts to; {@link UsherCodeConfig} holds
 * every field. emFirstName is the organization name (firstText) and emTitle the badge group
 * (fourthText), the texts the badge detail shows under its organization and badge name labels.
 */
public abstract class LocationConfigImpl extends OrgUiData {
    public final String emFirstName;
    public final String emTitle;

    public LocationConfigImpl(int orgId, boolean showGradient, boolean reportScannedData, boolean passcodeEnabled, boolean showPrivacyLink, boolean showTermOfUseLink, boolean fingerprintEnabled, LocationConfig.LocationTrackingMode locationTrackingConfig, int usherCodeOnlineDuration, int usherCodeOfflineDuration, int codeDisplayType, int totpCodeDuration, int usherCodeVersion, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText) {
        super(orgId, showGradient, reportScannedData, passcodeEnabled, showPrivacyLink, showTermOfUseLink, fingerprintEnabled, locationTrackingConfig, usherCodeOnlineDuration, usherCodeOfflineDuration, codeDisplayType, totpCodeDuration, usherCodeVersion, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
        this.emFirstName = firstText;
        this.emTitle = fourthText;
    }
}
