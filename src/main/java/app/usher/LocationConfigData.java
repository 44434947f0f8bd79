package app.usher;

/**
 * The org UI config under the name its readers cast to (the legal consent builder, the inbox list,
 * the badge login screen); {@link UsherCodeConfig} holds every field.
 */
public abstract class LocationConfigData extends LocationConfigImpl {

    public LocationConfigData(int orgId, boolean showGradient, boolean reportScannedData, boolean passcodeEnabled, boolean showPrivacyLink, boolean showTermOfUseLink, boolean fingerprintEnabled, LocationConfig.LocationTrackingMode locationTrackingConfig, int usherCodeOnlineDuration, int usherCodeOfflineDuration, int codeDisplayType, int totpCodeDuration, int usherCodeVersion, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText) {
        super(orgId, showGradient, reportScannedData, passcodeEnabled, showPrivacyLink, showTermOfUseLink, fingerprintEnabled, locationTrackingConfig, usherCodeOnlineDuration, usherCodeOfflineDuration, codeDisplayType, totpCodeDuration, usherCodeVersion, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
    }
}
